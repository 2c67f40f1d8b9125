/*
 * Holds six text fields: amt, counts, totalAmt, msg, status and transId. There are no setters, so
 * the fields stay null unless a reflection-based reader fills them.
 */
package com.base.baselib.entry;

public class AAentivity {

    private String amt;
    private String counts;
    private String msg;
    private String status;
    private String totalAmt;
    private String transId;

    public String getAmt() {
        return amt;
    }

    public String getCounts() {
        return counts;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getTransId() {
        return transId;
    }
}
