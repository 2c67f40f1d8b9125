/*
 * Pairs a name with a selected flag. The constructor sets both, and afterwards only selected can
 * change, through setSelected.
 */
package com.base.baselib.entry;

public class ShopClassifyBean {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ShopClassifyBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
