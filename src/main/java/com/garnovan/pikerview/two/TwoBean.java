package com.garnovan.pikerview.two;

import java.io.Serializable;

/**
 * A row of the two-wheel picker, shown by its name.
 */
public class TwoBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
