/*
 * Receives the text popup's chosen string and the token given to show.
 */
package com.garnovan.pikerview.text;

public interface TextSelectedListener {
    void onTextSelected(String text, Object requestObj);
}
