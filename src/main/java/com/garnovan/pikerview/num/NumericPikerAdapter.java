/*
 * Supplies a picker wheel with one text row per integer from minValue to maxValue, with both ends
 * included and no state beyond the two bounds.
 */
package com.garnovan.pikerview.num;

import com.garnovan.pikerview.PikerViewAdapter;

/**
 * Rows for the integers minValue..maxValue inclusive.
 */
public class NumericPikerAdapter implements PikerViewAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericPikerAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: bounds 1 and 12 give 12 rows. If minValue is above maxValue, the count
        // drops to zero or below.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        // An index outside the rows gives null rather than an exception. With minValue 10, index 3
        // gives "13".
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(minValue + index);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // Character width of the larger bound by absolute value, plus one for a minus sign: bounds
        // -5 and 120 give 3 + 1 = 4.
        return String.valueOf(Math.max(Math.abs(maxValue), Math.abs(minValue))).length() + 1;
    }
}
