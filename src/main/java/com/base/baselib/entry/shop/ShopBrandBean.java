package com.base.baselib.entry.shop;

public class ShopBrandBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
