/*
 * Stores a count, a time, a user id and a success flag as one Sugar ORM row through SugarRecord,
 * and implements Serializable so an instance can also be passed wherever Java serialization is
 * used; it has no logic beyond its getters and setters.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

import java.io.Serializable;

public class AuthCountEntity extends SugarRecord implements Serializable {

    private  int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private long time;
    private String userId;
    private boolean isSuccess;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
