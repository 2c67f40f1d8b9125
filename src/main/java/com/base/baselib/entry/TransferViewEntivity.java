/*
 * Read-only record with id, destId, amount, msg, status, sendTime and confirmTime, all kept as
 * strings. Implementing Serializable lets the whole object pass through Java serialization.
 */
package com.base.baselib.entry;

public class TransferViewEntivity implements java.io.Serializable {

    private String amount;
    private String confirmTime;
    private String destId;
    private String id;
    private String msg;
    private String sendTime;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getDestId() {
        return destId;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStatus() {
        return status;
    }
}
