package com.garnovan.pikerview.area;

/**
 * Receives the chosen parent and child beans plus show()'s request object.
 */
public interface DataSelectedListener {

    void onAreaSelected(DataBean p, DataBean c, Object requestObj);
}
