/*
 * Holds the reverse-geocoding query that GeoSearcher serializes with Gson, field names becoming
 * JSON keys; appkey is never set by GeoSearcher, so it stays null and is omitted from the JSON.
 */
package com.yx.talk.geosearch;

import java.io.Serializable;

public class GeocodeRequest implements Serializable {
    private String appkey;
    private double lat;
    private double lon;
    private int ver;

    public String getAppkey() {
        return appkey;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getVer() {
        return ver;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
