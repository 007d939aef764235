/*
 * Picker adapter over a caller's string array, showing each element as the label at its own index.
 */
package com.garnovan.pikerview.text;

import com.garnovan.pikerview.PikerViewAdapter;

public class TextPakerAdapter implements PikerViewAdapter {
    private String[] allStrings;

    public TextPakerAdapter(String[] allStrings) {
        this.allStrings = allStrings;
    }

    @Override
    public int getItemsCount() {
        return allStrings.length;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < allStrings.length) {
            return allStrings[index];
        }
        return null;
    }

    /**
     * Unlike getItem, which returns null, an out-of-range index gives an empty string here.
     */
    public String getValue(int index) {
        if (index >= 0 && index < allStrings.length) {
            return allStrings[index];
        }
        return "";
    }

    @Override
    public int getMaximumLength() {
        return 0;
    }
}
