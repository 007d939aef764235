package com.garnovan.pikerview.city;

import java.io.Serializable;
import java.util.List;

/**
 * A province in the city list (assets citys.json): n is its name, c its cities.
 */
public class ProvinceBean implements Serializable {

    private String n;
    private List<CityBean> c;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public List<CityBean> getC() {
        return c;
    }

    public void setC(List<CityBean> c) {
        this.c = c;
    }
}
