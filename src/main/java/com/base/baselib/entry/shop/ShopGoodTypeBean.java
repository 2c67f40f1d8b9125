package com.base.baselib.entry.shop;

public class ShopGoodTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
