/*
 * Wheel adapter listing the SexEnum constants in declaration order, mapping between positions,
 * enum values and toString display text.
 */
package com.garnovan.pikerview.sex;

import com.garnovan.pikerview.PikerViewAdapter;

public class SexPikerAdapter implements PikerViewAdapter {

	private static SexEnum[] sexs = SexEnum.values();
	
	public int getIndex(SexEnum sex) {
		for (int i = 0; i < sexs.length; i++) {
			if (sexs[i].equals(sex)) {
				return i;
			}
		}
		// A sex not found in the array, including null, falls back to position 0.
		return 0;
	}
	
	@Override
	public int getItemsCount() {
		return sexs.length;
	}
	
	public SexEnum getValue(int index) {
		// Out-of-range positions yield null here, and likewise in getItem.
		if (index < 0 || index >= sexs.length) {
			return null;
		} else {
			return sexs[index];
		}
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= sexs.length) {
			return null;
		} else {
			return sexs[index].toString();
		}
	}

	@Override
	public int getMaximumLength() {
		return 0;
	}

}
