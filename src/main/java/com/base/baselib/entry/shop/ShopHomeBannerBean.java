/*
 * Stores one home-page banner entry: its images, intro and urls strings, an ordering number, an
 * owner id and two timestamps, with plain accessors and no logic.
 */
package com.base.baselib.entry.shop;

public class ShopHomeBannerBean {

    /**
     * Both timestamps are raw strings, read back exactly as set.
     */
    private String createTime;
    private int id;
    private String images;
    private String intro;
    /**
     * sortNum is only stored; this class sorts nothing, so ordering banners by it is the caller's
     * job.
     */
    private int sortNum;
    private String updateTime;
    private String urls;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getIntro() {
        return intro;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrls() {
        return urls;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
