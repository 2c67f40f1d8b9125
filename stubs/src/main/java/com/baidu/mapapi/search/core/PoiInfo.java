/*
 * Stand-in for the Baidu search SDK place entry (host SDK, not available here).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
