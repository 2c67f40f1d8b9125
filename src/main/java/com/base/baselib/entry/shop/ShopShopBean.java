/*
 * One store group of goods, with store id, name and logo, fare fee, note and a selection flag.
 * Each accessor reads or overwrites one field, and the goods list is stored by reference.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopShopBean {

    private double fareFee;
    private String note;
    /**
     * The accessors are isSelect and setSelect, so java.beans introspection sees a property named
     * select while the field is isSelect; it is false when unset.
     */
    private boolean isSelect;
    private int storeId;
    private String storeLogo;
    private String storeName;
    private List<ShopGoodBean> goods;

    public double getFareFee() {
        return fareFee;
    }

    public List<ShopGoodBean> getGoods() {
        return goods;
    }

    public String getNote() {
        return note;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFareFee(double fareFee) {
        this.fareFee = fareFee;
    }

    public void setGoods(List<ShopGoodBean> goods) {
        this.goods = goods;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
