/*
 * Flat record of a friend's details held in public fields, some strings and some ints. When a
 * value is absent, int fields such as createTime and isFriend stay 0 and string fields stay null.
 */
package com.base.baselib.entry;

public class ReadyDelteFriend {

    public String add_time;
    public String bgurl;
    public int createTime;
    public int createrId;
    public int id;
    public int isBeDel;
    public int isBlack;
    public int isFriend;
    public String maritalStatus;
    public String name;
    public String nickName;
    public String phone;
    public String remark;
    public int userId;
    public String yxId;
    public int feedPrivFriend;
    public int feedPrivUser;
    public String headUrl;
    public int groupid;
    public int friendId;
    public int receiveTip;
}
