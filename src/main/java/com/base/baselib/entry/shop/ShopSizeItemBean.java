/*
 * A name and a select flag, both readable and writable. Either can change independently.
 */
package com.base.baselib.entry.shop;

public class ShopSizeItemBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
