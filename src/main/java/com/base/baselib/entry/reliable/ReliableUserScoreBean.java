/*
 * Holds one rating record tied to a bookNo, with text, author and attachment fields. All fields
 * are plain and mutable, with no Serializable and no checks.
 */
package com.base.baselib.entry.reliable;

public class ReliableUserScoreBean {
    private String append;
    private String bookNo;
    private String content;
    private String createTime;
    private String headUrl;
    private int id;
    /**
     * images and videos are each a single string, and this class does not split them into items.
     */
    private String images;
    /**
     * An int rather than a boolean, defaulting to 0. Nothing here hides nickName or headUrl based
     * on its value.
     */
    private int isAnonymous;
    private String nickName;
    /**
     * Not range-checked, so any int, including 0 or a negative, is stored as given.
     */
    private int starRating;
    private int userId;
    private String videos;

    public String getAppend() {
        return append;
    }

    public String getBookNo() {
        return bookNo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStarRating() {
        return starRating;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideos() {
        return videos;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
