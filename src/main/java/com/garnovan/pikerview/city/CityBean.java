package com.garnovan.pikerview.city;

import java.io.Serializable;
import java.util.List;

/**
 * A city in the city list (assets citys.json): n is its name, c its districts.
 */
public class CityBean implements Serializable {

    private String n;
    private List<AreaBean> c;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public List<AreaBean> getC() {
        return c;
    }

    public void setC(List<AreaBean> c) {
        this.c = c;
    }
}
