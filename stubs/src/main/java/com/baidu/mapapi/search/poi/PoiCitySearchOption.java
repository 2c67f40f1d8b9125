/*
 * Stand-in for the Baidu search SDK in-city place search request (host SDK, not available here).
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    private String keyword;
    private String tag;
    private String city;
    private int pageNum;
    private int pageCapacity = 10;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
