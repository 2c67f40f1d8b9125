/*
 * Holds one shop order row: its trade and order numbers, store id, logo and name, total amount,
 * two int status codes and the list of goods, each set and read without checks.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.shop.ShopGoodBean;

import java.util.List;

public class ShopOrderListBean {

    private String tradeNo;
    private String orderNo;
    private int storeId;
    /**
     * The amount is a double and is stored as given, with no rounding here.
     */
    private double orderAmount;
    /**
     * orderStatus and servStatus are bare ints with no named values in this class; both are 0
     * until set.
     */
    private int orderStatus;
    private int servStatus;
    private String storeLogo;
    private String storeName;
    private List<ShopGoodBean> goods;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getServStatus() {
        return servStatus;
    }

    public void setServStatus(int servStatus) {
        this.servStatus = servStatus;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the stored goods list itself, or null if none was set, so changes made through it
     * appear in this bean.
     */
    public List<ShopGoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopGoodBean> goods) {
        this.goods = goods;
    }

}
