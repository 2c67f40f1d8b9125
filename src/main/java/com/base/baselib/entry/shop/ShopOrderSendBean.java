/*
 * Holds an amount as a double and a trade number string, each read and replaced through plain
 * getters and setters with no checks.
 */
package com.base.baselib.entry.shop;

public class ShopOrderSendBean {
    private double amount;
    private String tradeNo;

    public double getAmount() {
        return amount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
