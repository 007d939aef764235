/*
 * A callback that receives the chosen time in milliseconds and the caller's request object.
 */
package com.garnovan.pikerview.date;

public interface TimeSelectedListener {

	void onNumberSelected(long l, Object requestObj);

}
