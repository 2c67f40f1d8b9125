/*
 * Carries a small set of descriptive fields for a good (brand, category, expectRatio, factory
 * contact and name) as a serializable holder with one getter and one setter per field.
 */
package com.base.baselib.entry.shop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class ShopGoodSelectBean implements Serializable {

    private String brandName;
    private int categoryId;
    /**
     * expectRatio is kept as a string, so any parsing into a number is left to the caller.
     */
    private String expectRatio;
    private String factoryAddr;
    private String factoryName;
    private String factoryPhone;
    private String name;

    public String getBrandName() {
        return brandName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getExpectRatio() {
        return expectRatio;
    }

    public String getFactoryAddr() {
        return factoryAddr;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public String getName() {
        return name;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setExpectRatio(String expectRatio) {
        this.expectRatio = expectRatio;
    }

    public void setFactoryAddr(String factoryAddr) {
        this.factoryAddr = factoryAddr;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
