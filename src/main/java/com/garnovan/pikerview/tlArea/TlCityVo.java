package com.garnovan.pikerview.tlArea;

import java.io.Serializable;

/**
 * A city under a province in the bank-card region picker.
 */
public class TlCityVo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
