/*
 * Read-only userId, name, headUrl, redPacketAmount, redPacketContent and status strings.
 * Serializable lets the object pass whole through Java serialization, and the amount stays text
 * until a caller parses it.
 */
package com.base.baselib.entry;

public class ZfbRedPacketStateEntity implements java.io.Serializable {

    private String headUrl;
    private String name;
    private String redPacketAmount;
    private String redPacketContent;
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

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}
