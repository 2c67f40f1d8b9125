/*
 * Holds a latitude and longitude as plain doubles; both read 0.0 until set, and the setters apply
 * no range check.
 */
package com.yx.talk.util.location.model;

/**
 * 一次定位得到的经纬度。
 */
public class LocationInfo {
    private double latitude;
    private double longitude;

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
}
