/*
 * Callback that receives the chosen province, its city and the caller's request object when OK is
 * pressed.
 */
package com.garnovan.pikerview.tlArea;

public interface TlCitySelectedListener {

    void onAreaSelected(TlprovinceVo provinceBean, TlCityVo cityBean, Object requestObj);
}
