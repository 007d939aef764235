package com.garnovan.baidumaptool;

import java.io.Serializable;

/**
 * The place picked on the map: coordinates, address, province and city.
 */
public class MapResultLocation implements Serializable {

    private double latitude;
    private double longitude;
    private String address;
    private String province;
    private String city;

    public MapResultLocation(double latitude, double longitude, String address, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.province = province;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
