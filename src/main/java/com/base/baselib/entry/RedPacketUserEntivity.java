/*
 * Carries a user's id, name, head image URL, an amount, a creation time and an isZui value, all as
 * strings. isZui is the only field with a setter, so it is the one value callers can change after
 * the object is filled.
 */
package com.base.baselib.entry;

public class RedPacketUserEntivity {

    private String amount;
    private String createTime;
    private String headUrl;
    private String isZui;
    private String name;
    private String userId;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsZui() {
        return isZui;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsZui(String isZui) {
        this.isZui = isZui;
    }
}
