/*
 * Holds a place record: city, name, address, phone and coordinates, with getters, setters and a
 * toString, and no checks or conversions.
 */
package com.base.baselib.bean;

public class HyBean {

    private long id;
    private String city;
    /**
     * Longitude and latitude are kept as text, so any numeric use needs parsing by the caller. The
     * constructor takes lng before lat.
     */
    private String lng;
    private String lat;
    private String name;
    private String addr;
    private String tel;

    /**
     * All six values after id are Strings, so the compiler does not check their order (city, lng,
     * lat, name, addr, tel).
     */
    public HyBean(long id, String city, String lng, String lat, String name,
            String addr, String tel) {
        this.id = id;
        this.city = city;
        this.lng = lng;
        this.lat = lat;
        this.name = name;
        this.addr = addr;
        this.tel = tel;
    }

    public HyBean() {
    }

    public String getAddr() {
        return addr;
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        return "HyBean{" +
                "id=" + id +
                ", city='" + city + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", name='" + name + '\'' +
                ", addr='" + addr + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }
}
