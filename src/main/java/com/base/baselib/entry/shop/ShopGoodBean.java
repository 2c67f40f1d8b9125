/*
 * Holds one purchasable item line as mutable fields: product, variant and store ids, display data,
 * a count, prices, coupon details and two selection flags. Nothing is computed here, and each
 * setter only stores its argument. Any total or discount, or a check that count fits inventory,
 * has to be done by the caller.
 */
package com.base.baselib.entry.shop;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the id is derived from the class
 * structure and any field change stops previously serialized instances from being read back.
 */
public class ShopGoodBean implements Serializable {

    /**
     * count and inventory are independent ints, and nothing here keeps count positive or at or
     * below inventory.
     */
    private int count;
    /**
     * couponAmount, couponId and couponTypeId are ints, like the amount, couponId and couponTypeId
     * of ShopGoodCouponBean, so values copy across without conversion; couponPrice, by contrast,
     * is a double.
     */
    private int couponAmount;
    private int couponId;
    private double couponPrice;
    /**
     * couponSelect and select start false. Their accessors are isCouponSelect/setCouponSelect and
     * isSelect/setSelect, so the bean property names equal the field names.
     */
    private boolean couponSelect;
    private int couponTypeId;
    private int id;
    private String images;
    private int inventory;
    private double marketPrice;
    private String name;
    private String params;
    /**
     * price, marketPrice and singlePrice are separate doubles, and no relation among them is
     * derived here.
     */
    private double price;
    /**
     * recommendNo is a String and stays null until set.
     */
    private String recommendNo;
    private boolean select;
    private double singlePrice;
    /**
     * sku is a String while skuId is an int, so the two are not interchangeable.
     */
    private String sku;
    private int skuId;
    private int spuId;
    private int storeId;
    private String title;

    public int getCount() {
        return count;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public int getCouponId() {
        return couponId;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getInventory() {
        return inventory;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public double getPrice() {
        return price;
    }

    public String getRecommendNo() {
        return recommendNo;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public String getSku() {
        return sku;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCouponSelect() {
        return couponSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponSelect(boolean couponSelect) {
        this.couponSelect = couponSelect;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRecommendNo(String recommendNo) {
        this.recommendNo = recommendNo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
