/*
 * Sugar ORM row holding a user id with two int values, userStarReq and userReq, each read and
 * written through plain accessors; unset values read as 0.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ReliableUserStarReqEntity extends SugarRecord {
    private String userId;
    private int userStarReq;
    private int userReq;

    public String getUserId() {
        return userId;
    }

    public int getUserReq() {
        return userReq;
    }

    public int getUserStarReq() {
        return userStarReq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserReq(int userReq) {
        this.userReq = userReq;
    }

    public void setUserStarReq(int userStarReq) {
        this.userStarReq = userStarReq;
    }
}
