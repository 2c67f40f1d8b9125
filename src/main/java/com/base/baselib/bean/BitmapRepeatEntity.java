/*
 * Plain data holder pairing two ids with an MD5 value and a Long date, with getters, setters and a
 * toString. It holds no logic, checks nothing, and every field may be null.
 */
package com.base.baselib.bean;

public class BitmapRepeatEntity {
    /**
     * Boxed Long, so an entity without an id keeps null rather than 0.
     */
    private Long id;
    /**
     * 作用：存储的是图片的ID
     */
    private String fromId;
    /**
     * 作用： 存储的图片的
     * ID
     */
    private String destId;
    /**
     * 作用：存储的是图片的MD5值
     */
    private String md5;
    /**
     * 作用：存储的日期
     */
    private Long date;

    /**
     * Arguments go straight into the fields in this order. fromId and destId are both Strings, so
     * swapping them still compiles.
     */
    public BitmapRepeatEntity(Long id, String fromId, String destId, String md5,
                              Long date) {
        this.id = id;
        this.fromId = fromId;
        this.destId = destId;
        this.md5 = md5;
        this.date = date;
    }

    public BitmapRepeatEntity() {
    }

    public Long getDate() {
        return date;
    }

    public String getDestId() {
        return destId;
    }

    public String getFromId() {
        return fromId;
    }

    public Long getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // Prints md5 under the label MD5.
        return "BitmapRepeatEntity{" +
                "id=" + id +
                ", fromId='" + fromId + '\'' +
                ", destId='" + destId + '\'' +
                ", MD5='" + md5 + '\'' +
                ", date=" + date +
                '}';
    }
}
