package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A hot city, as public/hostCity.do returns it.
 */
public class HostCityVo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
