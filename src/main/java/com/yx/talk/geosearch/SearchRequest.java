/*
 * Carries the search query that GeoSearcher serializes with Gson into postStr; keyword search sets
 * keyWord, specify and queryType, while nearby search sets keyWord, level, queryRadius, queryType
 * and pointLonlat. Gson leaves out null strings but always writes the int fields, so unset ones
 * such as level in keyword search go out as 0.
 */
package com.yx.talk.geosearch;

import java.io.Serializable;

public class SearchRequest implements Serializable {

    /**
     * Never set by GeoSearcher, so it is always omitted from the JSON.
     */
    private String dataTypes;
    private String keyWord;
    private int level;
    private String pointLonlat;
    private int queryRadius;
    private int queryType;
    private String specify;
    /**
     * start and count default to the first ten results, which GeoSearcher also sets explicitly.
     */
    private int start=0;
    private int count=10;

    public int getCount() {
        return count;
    }

    public String getDataTypes() {
        return dataTypes;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getLevel() {
        return level;
    }

    public String getPointLonlat() {
        return pointLonlat;
    }

    public int getQueryRadius() {
        return queryRadius;
    }

    public int getQueryType() {
        return queryType;
    }

    public String getSpecify() {
        return specify;
    }

    public int getStart() {
        return start;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setDataTypes(String dataTypes) {
        this.dataTypes = dataTypes;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPointLonlat(String pointLonlat) {
        this.pointLonlat = pointLonlat;
    }

    public void setQueryRadius(int queryRadius) {
        this.queryRadius = queryRadius;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSpecify(String specify) {
        this.specify = specify;
    }

    public void setStart(int start) {
        this.start = start;
    }


}
