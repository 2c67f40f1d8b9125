/*
 * Pairs an int type with a String value. Both are fixed by the constructor in that order and then
 * read-only.
 */
package com.base.baselib.entry.shop;

public class ShopAddDetailBean {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public ShopAddDetailBean(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
