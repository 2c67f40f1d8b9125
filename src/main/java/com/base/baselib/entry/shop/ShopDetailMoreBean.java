package com.base.baselib.entry.shop;

public class ShopDetailMoreBean {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
