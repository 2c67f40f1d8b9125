/*
 * Pairs a name with a select flag. The constructor sets both, and afterwards only select changes,
 * through setSelected.
 */
package com.base.baselib.entry.shop;

public class ShopGoodDetailTabBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public ShopGoodDetailTabBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
