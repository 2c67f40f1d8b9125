/*
 * Holds one String value, which only the constructor can set.
 */
package com.base.baselib.utils;

public class ValueHolder {

    private String value;

    public ValueHolder() {

    }

    public String getValue() {
        return value;
    }

    public ValueHolder(String value) {
        this.value = value;
    }
}
