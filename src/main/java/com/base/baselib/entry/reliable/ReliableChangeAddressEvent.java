package com.base.baselib.entry.reliable;

public class ReliableChangeAddressEvent {

    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
