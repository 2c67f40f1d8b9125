package com.yx.talk.entivity;

/**
 * One row of the new-friends list, built from a stored friend request message: its time bucket
 * (type), the request content (JSON with head url and name), the head image and the requester's id.
 */
public class NewFrientGroupEntivity {

    private String type;
    private String content;
    private String imgUrl;
    private long destid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getDestid() {
        return destid;
    }

    public void setDestid(long destid) {
        this.destid = destid;
    }
}
