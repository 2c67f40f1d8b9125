package com.yx.talk.entivity.model;

/**
 * What the comment input is for: the feed's data index, the index of the comment answered,
 * whether it is a public comment or a reply, and the user (and id) being answered.
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public User replyUser;
    private String replyUserid = "";

    public String getReplyUserid() {
        return replyUserid;
    }

    public void setReplyUserid(String replyUserid) {
        this.replyUserid = replyUserid;
    }
}
