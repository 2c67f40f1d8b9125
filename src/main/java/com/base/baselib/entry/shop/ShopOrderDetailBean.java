/*
 * Mutable holder for one shop order's detail: money amounts as doubles, status and ids as ints,
 * dates as plain strings, a nested AddrDTO for the delivery contact and a list of ShopGoodBean
 * items. Every getter returns its field as stored, and every setter overwrites it with no check or
 * copy. A list passed to setGoods therefore stays shared with the caller, and later edits to it
 * show through getGoods. Unset fields keep Java defaults: null for strings, addr and goods, and 0
 * for numbers. Nothing here derives orderAmount from goodFee and fareFee, so any total must be
 * computed or checked by callers.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopOrderDetailBean {

    /**
     * Amounts are doubles that this class never rounds, so any currency formatting, such as two
     * decimals, is left to whoever displays them.
     */
    private double goodFee;
    private double orderAmount;
    /**
     * A bare int code with no named values here; an unset bean reads 0.
     */
    private int orderStatus;
    /**
     * 收货详情
     */
    private String receiptDate;
    /**
     * 收货地址
     */
    private String receiptAddr;
    /**
     * Dates are kept as raw strings and never parsed, so their format is whatever the setter
     * received.
     */
    private String payDate;
    /**
     * Reads 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int invoiceId;
    /**
     * 收货，收件，收获
     */
    private AddrDTO addr;
    private String orderNo;
    /**
     * 发货信息
     */
    private String sendDate;
    private String addDate;
    private double fareFee;
    private String orderRemark;
    private int storeId;
    private String storeLogo;
    /**
     * Null until setGoods is called, so callers that iterate must check for null first.
     */
    private List<ShopGoodBean> goods;
    private String storeName;


    public String getAddDate() {
        return addDate;
    }

    public AddrDTO getAddr() {
        return addr;
    }

    public double getFareFee() {
        return fareFee;
    }

    public double getGoodFee() {
        return goodFee;
    }

    public List<ShopGoodBean> getGoods() {
        return goods;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getReceiptAddr() {
        return receiptAddr;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getSendDate() {
        return sendDate;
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

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAddr(AddrDTO addr) {
        this.addr = addr;
    }

    public void setFareFee(double fareFee) {
        this.fareFee = fareFee;
    }

    public void setGoodFee(double goodFee) {
        this.goodFee = goodFee;
    }

    public void setGoods(List<ShopGoodBean> goods) {
        this.goods = goods;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setReceiptAddr(String receiptAddr) {
        this.receiptAddr = receiptAddr;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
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

    /**
     * Static nested, so it can be built without an outer instance. It is stored apart from the
     * receiptAddr string, and nothing here keeps the two in step.
     */
    public static class AddrDTO {

        private String addr;
        private int id;
        private String mobile;
        private String name;
        private String region;

        public String getAddr() {
            return addr;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
