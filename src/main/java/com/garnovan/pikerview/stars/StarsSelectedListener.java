/*
 * Receives the star popup's chosen constant and the token given to show.
 */
package com.garnovan.pikerview.stars;

public interface StarsSelectedListener {
    void onStarSelected(StarsEnum star, Object requestObj);
}
