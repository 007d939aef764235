/*
 * Callback for the OK button of TwoSelectWindow, receiving both current beans and the request
 * object passed to show.
 */
package com.garnovan.pikerview.two;

public interface TwoSelectedListener {

    void onTwoSelected(TwoBean bean1, TwoBean bean2, Object requestObj);
}
