/*
 * Contract for a picker column: item count, item text by index, and a maximum length.
 */
package com.garnovan.pikerview;

public interface PikerViewAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
