/*
 * Holds one posted item as strings: its text, images, author details and status, plus two lists
 * whose element types are left open. Getters and setters store and return values unchanged, with
 * no validation and no required call order.
 */
package com.base.baselib.entry;

import java.util.List;

public class SendCircleEntivity {

    /**
     * createTime is a String here, unlike the long createTime in the user beans, so time
     * arithmetic needs parsing first.
     */
    private String createTime;
    /**
     * feedImgs is a single String, and any splitting into several images is left to callers.
     */
    private String feedImgs;
    private String feedText;
    private String id;
    private String status;
    private String userHeadUrl;
    private String userId;
    private String userName;
    /**
     * The wildcard List<?> lets any list be stored. Callers can read elements only as Object and
     * cannot add elements other than null.
     */
    private List<?> imFeedComments;
    private List<?> imFeedPraises;

    public String getCreateTime() {
        return createTime;
    }

    public String getFeedImgs() {
        return feedImgs;
    }

    public String getFeedText() {
        return feedText;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<?> getImFeedComments() {
        return imFeedComments;
    }

    public List<?> getImFeedPraises() {
        return imFeedPraises;
    }

    public String getStatus() {
        return status;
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

    public void setFeedImgs(String feedImgs) {
        this.feedImgs = feedImgs;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImFeedComments(List<?> imFeedComments) {
        this.imFeedComments = imFeedComments;
    }

    public void setImFeedPraises(List<?> imFeedPraises) {
        this.imFeedPraises = imFeedPraises;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
