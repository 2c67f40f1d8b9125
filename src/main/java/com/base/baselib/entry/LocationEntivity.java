/*
 * Collects a place's addr, district, url and the two doubles lat and lut. There are setters only,
 * so none of these values can be read back through this class.
 */
package com.base.baselib.entry;

public class LocationEntivity {

    private String addr;
    private String district;
    private double lat;
    private double lut;
    private String url;

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLut(double lut) {
        this.lut = lut;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
