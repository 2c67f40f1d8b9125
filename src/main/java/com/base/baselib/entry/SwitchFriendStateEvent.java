/*
 * Pairs a userId with a status string, given to the constructor in that order. The values are
 * read-only afterwards.
 */
package com.base.baselib.entry;

public class SwitchFriendStateEvent {

    private String status;
    private String userId;

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public SwitchFriendStateEvent(String userId, String status) {
        this.userId = userId;
        this.status = status;
    }
}
