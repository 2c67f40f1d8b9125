/*
 * Stand-in for the Baidu location SDK fix (host SDK, not available here). The stand-in client only
 * makes "no fix" ones, whose coordinates are Double.MIN_VALUE.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
