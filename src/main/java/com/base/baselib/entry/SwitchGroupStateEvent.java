/*
 * Pairs a groupId with a status string. Both are passed to the constructor in that order and never
 * change afterwards, since no setters exist.
 */
package com.base.baselib.entry;

public class SwitchGroupStateEvent {

    private String groupId;
    private String status;

    public String getGroupId() {
        return groupId;
    }

    public String getStatus() {
        return status;
    }

    public SwitchGroupStateEvent(String groupId, String status) {
        this.groupId = groupId;
        this.status = status;
    }
}
