/*
 * Lists every StarsEnum constant, in declaration order, as picker items, and getItem yields each
 * constant's toString text.
 */
package com.seldetix.pikerview.stars;

import com.garnovan.pikerview.PikerViewAdapter;
import com.garnovan.pikerview.stars.StarsEnum;

public class StarsPakerAdapter implements PikerViewAdapter {

    private static StarsEnum[] stars = StarsEnum.values();

    @Override
    public int getItemsCount() {
        return stars.length;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < stars.length) {
            return stars[index].toString();
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return 0;
    }

    public StarsEnum getValue(int index) {
        if (index >= 0 && index < stars.length) {
            return stars[index];
        }
        // Any out-of-range position yields the 双子座 constant instead of null, so getValue always
        // returns a non-null value.
        return StarsEnum.双子座;
    }
}
