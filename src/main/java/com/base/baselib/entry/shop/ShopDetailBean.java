/*
 * Read-only logo, name and storeAddr strings, with no setters or constructor.
 */
package com.base.baselib.entry.shop;

public class ShopDetailBean {

    private String logo;
    private String name;
    private String storeAddr;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStoreAddr() {
        return storeAddr;
    }
}
