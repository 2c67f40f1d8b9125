/*
 * Holds one image-transfer record: sender and receiver ids as strings, an MD5 string, a Long date
 * and a nullable Long id. DaoMaster creates, drops and registers BitmapRepeatEntityDao, so these
 * fields map onto a database table. The all-args constructor fills every field at once, while the
 * no-arg constructor and setters allow instances to be filled one field at a time.
 */
package com.base.baselib.dbEntry.other;

/**
 * 图片重复传输 处理
 */
public class BitmapRepeatEntity {
    private Long id;
    private String fromId;
    private String destId;
    private String MD5;
    private Long date;

  public BitmapRepeatEntity(Long id, String fromId, String destId, String MD5, Long date) {
        this.id = id;
        this.fromId = fromId;
        this.destId = destId;
        this.MD5 = MD5;
        this.date = date;
    }

  @Override
  public String toString() {
    // The string fields are printed inside single quotes and id and date without them; Java string
    // concatenation prints any unset field as null.
    return "BitmapRepeatEntity{" +
            "id=" + id +
            ", fromId='" + fromId + '\'' +
            ", destId='" + destId + '\'' +
            ", MD5='" + MD5 + '\'' +
            ", date=" + date +
            '}';
  }

    public BitmapRepeatEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromId() {
        return this.fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getDestId() {
        return this.destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getMD5() {
        return this.MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public Long getDate() {
        return this.date;
    }

    public void setDate(Long date) {
        this.date = date;
    }



}
