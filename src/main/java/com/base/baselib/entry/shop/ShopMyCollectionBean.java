/*
 * Represents one collected good as a flat record of its image, market price, name, title, ids and
 * recommendNo, with getters and setters that only store and return values.
 */
package com.base.baselib.entry.shop;

public class ShopMyCollectionBean {

    private String images;
    /**
     * marketPrice is a double, so it reads back as 0.0 if it was never set.
     */
    private double marketPrice;
    private String name;
    private String recommendNo;
    /**
     * The good is identified both by the int spuId and by the string spuNo, and the two are stored
     * independently.
     */
    private int spuId;
    private String spuNo;
    private int storeId;
    private String title;

    public String getImages() {
        return images;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public String getRecommendNo() {
        return recommendNo;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuNo() {
        return spuNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendNo(String recommendNo) {
        this.recommendNo = recommendNo;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuNo(String spuNo) {
        this.spuNo = spuNo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
