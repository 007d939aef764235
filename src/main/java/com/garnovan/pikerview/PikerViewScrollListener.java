/*
 * Callbacks given the picker when its scrolling starts and when it finishes.
 */
package com.garnovan.pikerview;

public interface PikerViewScrollListener {

    void onScrollingStarted(PikerView picker);

    void onScrollingFinished(PikerView picker);
}
