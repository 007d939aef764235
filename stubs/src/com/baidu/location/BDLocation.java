// Stand-in for the Baidu location SDK (not served by Maven Central): one position report. Without
// a fix, latitude and longitude are Double.MIN_VALUE and the description says "failed".
package com.baidu.location;

import java.io.Serializable;

public class BDLocation implements Serializable {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String city;
    private String addrStr;
    private String locTypeDescription = "location failed: no position known";

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, float radius, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.addrStr = addrStr;
        this.locTypeDescription = "location success";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** City name, or null when unknown. */
    public String getCity() {
        return city;
    }

    /** Full address line, or null when unknown. */
    public String getAddrStr() {
        return addrStr;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }
}
