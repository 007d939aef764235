/*
 * Picker adapter over every StarsEnum constant in declaration order, so an item's index equals the
 * constant's ordinal; labels come from the enum's toString, which is the constant's name.
 */
package com.garnovan.pikerview.stars;

import com.garnovan.pikerview.PikerViewAdapter;

public class StarsPakerAdapter implements PikerViewAdapter {
    private static StarsEnum[] stars = StarsEnum.values();

    public StarsPakerAdapter() {

    }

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

    /**
     * Out-of-range indexes fall back to 双子座 instead of null.
     */
    public StarsEnum getValue(int index) {
        if (index >= 0 && index < stars.length) {
            return stars[index];
        }
        return StarsEnum.双子座;
    }

    @Override
    public int getMaximumLength() {
        return 0;
    }
}
