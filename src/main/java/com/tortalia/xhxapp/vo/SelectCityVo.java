/*
 * One row of the city picker as a serializable bean; the type field decides whether the row is a
 * city or the header.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

/**
 * A city in the city picker list; type 0 marks the header row with the hot cities.
 */
public class SelectCityVo implements Serializable {

    private int type;
    private String full_name;
    /**
     * Primitive doubles, so an unset position reads as 0.0 rather than null and cannot be told
     * apart from a real zero.
     */
    private double lat;
    private double lon;

    public SelectCityVo() {
    }

    /**
     * Sets only the row type; the name stays null and the position 0.0.
     */
    public SelectCityVo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

}
