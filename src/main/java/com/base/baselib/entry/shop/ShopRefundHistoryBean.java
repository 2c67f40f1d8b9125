/*
 * Pairs a refund reason with a step label, both plain strings set and read through the two setters
 * and getters with no checks.
 */
package com.base.baselib.entry.shop;

public class ShopRefundHistoryBean {
    private String refundReason;
    private String step;

    public String getRefundReason() {
        return refundReason;
    }

    public String getStep() {
        return step;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
