package com.garnovan.pikerview.city;

/**
 * Receives the chosen province, city and area beans with show()'s request object.
 */
public interface CitySelectedListener {

    void onAreaSelected(ProvinceBean p, CityBean c, AreaBean a, Object requstObj);

}
