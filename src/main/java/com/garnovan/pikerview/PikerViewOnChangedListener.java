/*
 * Change callback receiving the picker together with its old and new values.
 */
package com.garnovan.pikerview;

public interface PikerViewOnChangedListener {

    void onChanged(PikerView picker, int oldValue, int newValue);
}
