/*
 * Serializable record of a receipt: amount, mobile, and the receipt side's id, name and head
 * image, plus yxId. Only amount has a setter, so it alone can be changed after filling.
 */
package com.base.baselib.entry;

public class GetmoneyEntivity implements java.io.Serializable {

    private String amount;
    private String mobile;
    private String receiptHeadUrl;
    private String receiptId;
    private String receiptName;
    private String yxId;

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiptHeadUrl() {
        return receiptHeadUrl;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getYxId() {
        return yxId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
