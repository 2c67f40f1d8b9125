/*
 * Pairs an int icon with a name. Both are fixed by the constructor, which takes icon first, and
 * then read-only.
 */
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

    public ShopDetailMoreBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
