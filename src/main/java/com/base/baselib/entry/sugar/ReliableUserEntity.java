/*
 * Sugar ORM row linking a current user id to another user's id, display name, avatar URL and an
 * int isReply value, with no Gson annotations.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ReliableUserEntity extends SugarRecord {

    private String currentUserId;

    private String userId;

    /**
     * isReply is an int, not a boolean, and an unset record reads 0.
     */
    private int isReply;

    private String headUrl;

    private String userName;

    /**
     * Keeps a no-argument constructor available, which Sugar ORM uses to create instances when
     * loading rows.
     */
    public ReliableUserEntity() {

    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
