/*
 * Data holder for one phone number with its province, city and ring time, exposed through getters,
 * setters and a toString; nothing is validated or derived.
 */
package com.base.baselib.bean;

/**
 *来电归属地
 */
public class CallInterceptInfoBean {
    /**
     * Primitive long, so an unset id reads 0, unlike the Long ids in the other entities.
     */
    private long id;
    private String number; //电话号码
    private String province; //省
    private String city; //市

    /**
     * The initializer only matters for the no-arg constructor; the full constructor overwrites it.
     */
    private long ringTime = 0; //响铃时间

    public CallInterceptInfoBean(long id, String number, String province,
            String city, long ringTime) {
        this.id = id;
        this.number = number;
        this.province = province;
        this.city = city;
        this.ringTime = ringTime;
    }

    public CallInterceptInfoBean() {
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getProvince() {
        return province;
    }

    public long getRingTime() {
        return ringTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRingTime(long ringTime) {
        this.ringTime = ringTime;
    }

    @Override
    public String toString() {
        return "CallInterceptInfoBean{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", ringTime=" + ringTime +
                '}';
    }
}
