package com.garnovan.pikerview.city;

import java.io.Serializable;

/**
 * A district in the city list (assets citys.json): n is its name.
 */
public class AreaBean implements Serializable {

    private String n;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }
}
