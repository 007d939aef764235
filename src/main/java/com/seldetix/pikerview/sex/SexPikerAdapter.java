/*
 * Exposes every SexEnum constant, in declaration order, as picker items and converts between
 * picker positions and constants. getIndex and getValue convert in each direction, and an
 * out-of-range position gives null.
 */
package com.seldetix.pikerview.sex;

import com.garnovan.pikerview.PikerViewAdapter;
import com.garnovan.pikerview.sex.SexEnum;

public class SexPikerAdapter implements PikerViewAdapter {

    private static SexEnum sexs[] = SexEnum.values();

    /**
     * Linear search; a null or unmatched argument falls through to 0, which selects the first
     * constant.
     */
    public int getIndex(SexEnum u) {
        for (int i = 0; i < sexs.length; i++) {
            if (sexs[i].equals(u)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return sexs.length;
    }

    public SexEnum getValue(int index) {
        if (index >= 0 && index < sexs.length) {
            return sexs[index];
        }
        return null;
    }
    
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < sexs.length) {
            return sexs[index].toString();
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return 0;
    }
}
