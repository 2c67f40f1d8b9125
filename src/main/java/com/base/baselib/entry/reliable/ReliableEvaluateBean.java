/*
 * Read-only evaluation record with id, bookNo, name, content, starRating, createTime, images,
 * photos and append, all strings.
 */
package com.base.baselib.entry.reliable;

public class ReliableEvaluateBean {

    private String append;
    private String bookNo;
    private String content;
    private String createTime;
    private String images;
    private String name;
    private String photos;
    private String starRating;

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

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPhotos() {
        return photos;
    }

    public String getStarRating() {
        return starRating;
    }

    private String id;

    public String getId() {
        return id;
    }

    /**
     * append is the only field with a setter, so it is the single value callers can replace after
     * filling. starRating stays text and needs parsing for numeric use.
     */
    public void setAppend(String append) {
        this.append = append;
    }
}
