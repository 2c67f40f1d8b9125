/*
 * Repayment summary: a combine-pay flag and a list of per-store order summaries, each with goods
 * count, amount and store name, all set and read with no checks.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopRepayInfoBean {

    private boolean isCombinePay;
    private List<OrderInfoDTO> orderInfo;

    public List<OrderInfoDTO> getOrderInfo() {
        return orderInfo;
    }

    /**
     * The accessors keep the field's is prefix, so java.beans introspection sees a property named
     * isCombinePay, matching the field name.
     */
    public boolean isIsCombinePay() {
        return isCombinePay;
    }

    public void setIsCombinePay(boolean isCombinePay) {
        this.isCombinePay = isCombinePay;
    }

    public void setOrderInfo(List<OrderInfoDTO> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * goodCount and orderAmount are stored as given; nothing here derives them from any goods
     * list.
     */
    public static class OrderInfoDTO {
        private int goodCount;
        private double orderAmount;
        private String storeName;

        public int getGoodCount() {
            return goodCount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
