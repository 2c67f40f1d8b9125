/*
 * Mutable location record with a getter and setter for every field: address parts, city code, a
 * title and snippet, coordinates, and a select flag.
 */
package com.base.baselib.entry;

public class NearLocationBean {

    private String address;
    private String area;
    private String city;
    private String cityCode;
    /**
     * Both coordinates are primitive doubles that default to 0.0, so an unset position cannot be
     * told apart from a real point at 0, 0.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String snippet;
    private String title;
    /**
     * Defaults to false and is changed through setSelect.
     */
    private boolean select;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
