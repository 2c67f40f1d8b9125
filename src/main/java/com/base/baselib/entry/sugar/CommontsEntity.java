/*
 * Sugar ORM row that also implements Serializable, holding one comment. It stores commentText,
 * fcid, the author's userId, userName and userHeadUrl, the replied-to user's id, name and head
 * URL, and createTime. Every field carries @Expose, so a Gson limited to annotated fields still
 * handles all of them.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class CommontsEntity extends SugarRecord implements java.io.Serializable {

    @Expose
    private String commentText;
    @Expose
    private String fcid;
    @Expose
    private String replyUserId;
    @Expose
    private String replyUserName;
    @Expose
    private String userHeadUrl;
    @Expose
    private String userId;
    @Expose
    private String userName;
    /**
     * createTime and replyUserHeadUrl have setters but no getters, so they can be stored and
     * serialized but not read through this class.
     */
    @Expose
    private String createTime;
    @Expose
    private String replyUserHeadUrl;

    public String getCommentText() {
        return commentText;
    }

    public String getFcid() {
        return fcid;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFcid(String fcid) {
        this.fcid = fcid;
    }

    public void setReplyUserHeadUrl(String replyUserHeadUrl) {
        this.replyUserHeadUrl = replyUserHeadUrl;
    }

    /**
     * The three reply fields are set independently, and nothing here checks that replyUserId,
     * replyUserName and replyUserHeadUrl agree.
     */
    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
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

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
