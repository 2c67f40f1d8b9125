/*
 * Models the search reply that GeoSearcher parses with Gson: a pois list of Poi entries plus
 * count, keyWord, resultType and status. GeoSearcher turns each Poi's lonlat, name and address
 * into a NearLocationBean and ignores the other fields.
 */
package com.yx.talk.geosearch;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    /**
     * A String although it holds a count; Gson also accepts a JSON number here and keeps its
     * digits, e.g. 25 becomes "25".
     */
    private String count;
    private String keyWord;
    /**
     * Null when the key is missing; GeoSearcher treats null and empty alike and reports an empty
     * list.
     */
    private List<Poi> pois;
    private int resultType;
    private SearchStatus status;


    public String getCount() {
        return count;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public int getResultType() {
        return resultType;
    }

    public SearchStatus getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPois(List<Poi> pois) {
        this.pois = pois;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    // Intentionally ignores its argument; the status field is only filled by deserialization.
    public void setStatus(SearchStatus status) {
    }

    /**
     * Every value is a String, including distance and lonlat, so numbers arrive as text; lonlat
     * has to be split and parsed before use, as GeoSearcher does.
     */
    public static class Poi implements Serializable{
        private String address;
        private String distance;
        private String hotPointID;
        private String lonlat;
        private String name;
        private String phone;
        private String poiType;
        private String source;

        // Getters and Setters
        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getHotPointID() {
            return hotPointID;
        }

        public String getLonlat() {
            return lonlat;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPoiType() {
            return poiType;
        }

        public String getSource() {
            return source;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHotPointID(String hotPointID) {
            this.hotPointID = hotPointID;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPoiType(String poiType) {
            this.poiType = poiType;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * Has no fields, so Gson skips every key inside the status object and creates only an empty
     * instance.
     */
    public static class SearchStatus {
    }
}
