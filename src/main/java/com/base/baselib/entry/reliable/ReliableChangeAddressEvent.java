/*
 * Event carrying a latitude and longitude as doubles. The constructor takes lon first and then
 * lat, the reverse of the field order, so swapped arguments compile silently.
 */
package com.base.baselib.entry.reliable;

public class ReliableChangeAddressEvent {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public ReliableChangeAddressEvent(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }
}
