package com.garnovan.jltools.requestvo;

import java.io.Serializable;

/**
 * 按定位城市名取默认城市
 */
public class DefaultCityRequest implements Serializable {

    private String cityName;    //城市全名

    public DefaultCityRequest() {
    }

    public DefaultCityRequest(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
