// Stand-in for the Baidu location SDK (not served by Maven Central): how LocationClient reports.
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    boolean isNeedAddress;
    boolean openGps;
    int scanSpan;

    /** Kept for the record; positions are reported as the device gives them (WGS84). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Whether reports carry city and address (looked up with android.location.Geocoder). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Whether the GPS provider's last position may be used. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Report interval in ms while started; below 1000 there is one report per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
