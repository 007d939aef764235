/*
 * Callback receiving the chosen SexEnum, possibly null, plus the token passed to show.
 */
package com.garnovan.pikerview.sex;

public interface SexSelectedListener {

	void onSexSelected(SexEnum sex,Object request);
	
}
