/*
 * Plain data holder that pairs a province name with the cities under it; the city list stays null
 * until it is set.
 */
package com.garnovan.pikerview.tlArea;

import java.io.Serializable;
import java.util.List;

/**
 * A province and its cities in the bank-card region picker.
 */
public class TlprovinceVo implements Serializable {

    private String province;
    private List<TlCityVo> city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up here.
     */
    public List<TlCityVo> getCity() {
        return city;
    }

    public void setCity(List<TlCityVo> city) {
        this.city = city;
    }
}
