/*
 * Holds a red packet's details as eight text fields: sender id, name and head image, then amount,
 * content, count, type and status. Count and amount are strings and must be parsed before any
 * arithmetic.
 */
package com.base.baselib.entry;

public class RedPacketInfoEntivity {

    private String headUrl;
    private String name;
    private String redPacketAmount;
    private String redPacketContent;
    private String redPacketCount;
    private String redPacketType;
    private String status;
    private String userId;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public String getRedPacketContent() {
        return redPacketContent;
    }

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}
