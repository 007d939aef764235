package com.garnovan.jltools.vo;

import java.io.Serializable;

/**
 * A chosen or located position: coordinates, the city name and the city's full name. Kept in
 * ACache by XhxBaseApp.saveBDLocation and posted on RxBus when the user picks a city.
 */
public class BLatlngVo implements Serializable {

    private Double lat;
    private Double lon;
    private String city;
    private String fullCity;

    public BLatlngVo() {
    }

    public BLatlngVo(Double lat, Double lon, String city) {
        this.lat = lat;
        this.lon = lon;
        this.city = city;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFullCity() {
        return fullCity;
    }

    public void setFullCity(String fullCity) {
        this.fullCity = fullCity;
    }
}
