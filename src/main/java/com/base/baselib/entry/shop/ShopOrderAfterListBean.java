/*
 * Describes one order-related service record. It holds the order and request numbers, service
 * status and type codes, the store's id, logo and name, the order amount and the goods involved,
 * all as plain fields with getters and setters.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopOrderAfterListBean {

    /**
     * orderAmount is an int, so fractional amounts cannot be held, unlike the double prices on the
     * goods beans.
     */
    private int orderAmount;
    private String orderNo;
    private String reqNo;
    /**
     * servStatus and servType are int codes whose meanings are not defined here, and their setters
     * accept any value.
     */
    private int servStatus;
    private int servType;
    private int storeId;
    private String storeLogo;
    private String storeName;
    /**
     * goods is returned and replaced by reference, and it reads back as null until set.
     */
    private List<ShopGoodBean> goods;

    public List<ShopGoodBean> getGoods() {
        return goods;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReqNo() {
        return reqNo;
    }

    public int getServStatus() {
        return servStatus;
    }

    public int getServType() {
        return servType;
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

    public void setGoods(List<ShopGoodBean> goods) {
        this.goods = goods;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public void setServStatus(int servStatus) {
        this.servStatus = servStatus;
    }

    public void setServType(int servType) {
        this.servType = servType;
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
