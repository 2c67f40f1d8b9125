/*
 * Holds a single String fixed at construction and exposes it read-only.
 */
package com.base.baselib.utils;

public class StringBox {

    private String value;


    public StringBox(String value) {
        this.value = value;
    }


    public String getValue() {
        return value;
    }

}
