/*
 * Event payload set only by its constructor, so its four values cannot change after creation.
 */
package com.base.baselib.entry;

public class EventBusFaceData {

    private String headUrl;
    private String nickName;
    private int type;
    private Long userId;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * The parameters come in the order type, userId, headUrl, nickName, which differs from the
     * field order; callers must follow the parameters.
     */
    public EventBusFaceData(int type, Long userId, String headUrl, String nickName) {
        this.type = type;
        this.userId = userId;
        this.headUrl = headUrl;
        this.nickName = nickName;
    }
}
