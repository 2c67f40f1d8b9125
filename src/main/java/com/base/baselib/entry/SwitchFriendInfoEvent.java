/*
 * Event carrying a userId, a remark and a phone, all set once by the constructor, with no setters.
 * The constructor takes userId, remark, phone, which differs from the field order, so swapping two
 * String arguments still compiles.
 */
package com.base.baselib.entry;

public class SwitchFriendInfoEvent {

    private String phone;
    private String remark;
    private String userId;

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public SwitchFriendInfoEvent(String userId, String remark, String phone) {
        this.userId = userId;
        this.remark = remark;
        this.phone = phone;
    }
}
