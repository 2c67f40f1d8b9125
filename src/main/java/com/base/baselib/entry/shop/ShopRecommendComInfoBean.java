/*
 * Flat record of one adoption entry under a recommendation: ids, names, store, kickback flag,
 * price and ratio, market price, status and string timestamps. It mirrors
 * ShopRecommendDetailBean.CommodityListDTO.AdoptListDTO, but holds kickbackRatio as a double
 * rather than a float and has no factoryName or recommendNo. Every accessor reads or overwrites
 * one field with no checks.
 */
package com.base.baselib.entry.shop;

public class ShopRecommendComInfoBean {
    private String adoptUserName;
    /**
     * Timestamps are unparsed strings in whatever format was set, so ordering entries by time
     * needs parsing by the caller.
     */
    private String createTime;
    private int id;
    /**
     * An int rather than a boolean; this class gives its values no meaning, and it reads 0 when
     * unset.
     */
    private int kickbackFlag;
    private double kickbackPrice;
    /**
     * Held independently of kickbackPrice and marketPrice. No price is derived from the ratio
     * here, so callers must keep the three consistent.
     */
    private double kickbackRatio;
    private double marketPrice;
    /**
     * recommendId and recommendUserId are separate ints; nothing here ties either to id or userId.
     */
    private int recommendId;
    private int recommendUserId;
    private int status;
    private int storeId;
    private String storeName;
    private String updateTime;
    private int userId;

    public String getAdoptUserName() {
        return adoptUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getKickbackFlag() {
        return kickbackFlag;
    }

    public double getKickbackPrice() {
        return kickbackPrice;
    }

    public double getKickbackRatio() {
        return kickbackRatio;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getRecommendId() {
        return recommendId;
    }

    public int getRecommendUserId() {
        return recommendUserId;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setAdoptUserName(String adoptUserName) {
        this.adoptUserName = adoptUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKickbackFlag(int kickbackFlag) {
        this.kickbackFlag = kickbackFlag;
    }

    public void setKickbackPrice(double kickbackPrice) {
        this.kickbackPrice = kickbackPrice;
    }

    public void setKickbackRatio(double kickbackRatio) {
        this.kickbackRatio = kickbackRatio;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendUserId(int recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
