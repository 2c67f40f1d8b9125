/*
 * Stand-in for the Baidu location SDK fix (host SDK, not available here). The stand-in client only
 * makes "no fix" ones, whose coordinates are Double.MIN_VALUE.
 */
package com.baidu.location;

public class BDLocation {
    /** Location type of a report with no fix. */
    public static final int TypeNone = 0;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
