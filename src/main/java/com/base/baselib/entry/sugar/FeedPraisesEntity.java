/*
 * Carries one praise on a feed post, the element type of MyCircleItem.ListBean's praise list.
 * Every field is marked @Expose, so a Gson instance set to skip unmarked fields still reads and
 * writes all five. It is also a Sugar ORM record and is Serializable.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class FeedPraisesEntity extends SugarRecord implements java.io.Serializable {

    @Expose
    private String userId;
    @Expose
    private String userName;
    @Expose
    private String createTime;
    @Expose
    private String userHeadUrl;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Expose
    private String fpid;

    public void setFpid(String fpid) {
        this.fpid = fpid;
    }
}
