/*
 * Serializable record of a payment: amount, the paying side's id, name and head image, and yxId.
 * Only amount has a setter.
 */
package com.base.baselib.entry;

public class PayTransferEntivity implements java.io.Serializable {

    private String amount;
    private String paymentHeadUrl;
    private String paymentId;
    private String paymentName;
    private String yxId;

    public String getAmount() {
        return amount;
    }

    public String getPaymentHeadUrl() {
        return paymentHeadUrl;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getYxId() {
        return yxId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
