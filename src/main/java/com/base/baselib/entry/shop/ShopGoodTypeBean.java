/*
 * Read-only int id and name, with no setters.
 */
package com.base.baselib.entry.shop;

public class ShopGoodTypeBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
