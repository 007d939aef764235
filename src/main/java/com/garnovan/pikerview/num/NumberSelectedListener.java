/*
 * Callback that receives the picked number and the token given to show.
 */
package com.garnovan.pikerview.num;

public interface NumberSelectedListener {

	void onNumberSelected(int number,Object request);
	
}
