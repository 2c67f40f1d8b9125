/*
 * Same shape as BitmapRepeatEntity: two String ids, an MD5 value and a Long date under a nullable
 * Long id, with getters and setters but no toString.
 */
package com.base.baselib.bean;

public class RepeatEntity {
    private Long id;
    private String fromId;
    private String destId;
    /**
     * 作用：存储的是MD5值
     */
    private String md5;
    /**
     * 作用：存储的日期
     */
    private Long date;

    /**
     * Arguments map straight to fields; fromId and destId are interchangeable as far as the
     * compiler can tell.
     */
    public RepeatEntity(Long id, String fromId, String destId, String md5,
            Long date) {
        this.id = id;
        this.fromId = fromId;
        this.destId = destId;
        this.md5 = md5;
        this.date = date;
    }

    public RepeatEntity() {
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
}
