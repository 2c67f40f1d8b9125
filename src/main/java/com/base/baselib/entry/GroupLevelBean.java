/*
 * Holds four string values: expire, fee, level and lid. Even fee and expire are text, so any
 * arithmetic or comparison needs parsing first; all four start as null.
 */
package com.base.baselib.entry;

public class GroupLevelBean {

    private String expire;
    private String fee;
    private String level;
    private String lid;

    public String getExpire() {
        return expire;
    }

    public String getFee() {
        return fee;
    }

    public String getLevel() {
        return level;
    }

    public String getLid() {
        return lid;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
