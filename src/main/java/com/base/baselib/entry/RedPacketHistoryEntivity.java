/*
 * Groups one red packet's info with a list of per-user entries and a time string, and is marked
 * Serializable.
 */
package com.base.baselib.entry;

import java.io.Serializable;
import java.util.List;

public class RedPacketHistoryEntivity implements Serializable {
    private RedPacketInfoEntivity redPacket;
    private List<RedPacketUserEntivity> redPacketHistory;
    private String time;

    public RedPacketInfoEntivity getRedPacket() {
        return redPacket;
    }


    /**
     * Returns the stored list reference itself, or null if none was set.
     */
    public List<RedPacketUserEntivity> getRedPacketHistory() {
        return redPacketHistory;
    }

    public void setRedPacketHistory(List<RedPacketUserEntivity> redPacketHistory) {
        this.redPacketHistory = redPacketHistory;
    }

    public void setRedPacket(RedPacketInfoEntivity redPacket) {
        this.redPacket = redPacket;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
