/*
 * Holds one city's names and coordinates; every field is boxed and null until set, and the
 * accessors pass values through unchanged.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * An open city (openCitys / defaultCity): short name, full name and centre coordinates.
 */
public class CityVo implements Serializable {

    private String name;
    private String fullName;
    /**
     * Latitude and longitude are Double, so a city without coordinates has null rather than 0, and
     * unboxing that null throws.
     */
    private Double lat;
    private Double lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

}
