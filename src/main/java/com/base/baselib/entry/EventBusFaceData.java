package com.base.baselib.entry;

public class EventBusFaceData {

    private String headUrl;
    private String nickName;
    private int type;
    private String userId;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
