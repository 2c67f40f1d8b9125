/*
 * Holds one message about a feed, with the id, name and picture of the user who sent it, as both a
 * Gson model and a Sugar ORM row. Every field is marked @Expose, so a Gson built to skip unexposed
 * fields reads and writes all twelve of them, and SugarRecord persists the same fields to a table.
 * The class keeps its own id field and overrides getId and setId to use it, and toString dumps
 * every field.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

public class CircleNums extends SugarRecord implements Serializable{
    
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    private String unicid;//唯一标识
    @Expose
    private String msg;//消息内容 例如 回复了你 点赞了
    @Expose
    private String imgurl;
    @Expose
    private String feedid;
    @Expose
    private String fromuserid;
    @Expose
    private String fromusername;
    @Expose
    private String fromuserimgurl;
    /**
     * Kept as a primitive long, so it stays 0 when the JSON has no value for it.
     */
    @Expose
    private long creattime;
    @Expose
    private String feedmsg;
    /**
     * Read flag stored as a String, not a boolean; isread() returns it unchanged, and it is null
     * until set.
     */
    @Expose
    private String isread;
    @Expose
    private int type;

    public String getUnicid() {
        return unicid;
    }

    public void setUnicid(String unicid) {
        this.unicid = unicid;
    }

    public String isread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Empty public constructor, which Sugar ORM needs to build the rows it loads and Gson uses to
     * create instances.
     */
    public CircleNums() {

    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getFromuserimgurl() {
        return fromuserimgurl;
    }

    public void setFromuserimgurl(String fromuserimgurl) {
        this.fromuserimgurl = fromuserimgurl;
    }

    public long getCreattime() {
        return creattime;
    }

    public void setCreattime(long creattime) {
        this.creattime = creattime;
    }

    public String getFeedmsg() {
        return feedmsg;
    }

    public void setFeedmsg(String feedmsg) {
        this.feedmsg = feedmsg;
    }

    /**
     * isread and the numeric fields print without quotes and the other strings print quoted, so a
     * null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "CircleNums{" +
                "id=" + id +
                ", unicid='" + unicid + '\'' +
                ", msg='" + msg + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", feedid='" + feedid + '\'' +
                ", fromuserid='" + fromuserid + '\'' +
                ", fromusername='" + fromusername + '\'' +
                ", fromuserimgurl='" + fromuserimgurl + '\'' +
                ", creattime=" + creattime +
                ", feedmsg='" + feedmsg + '\'' +
                ", isread=" + isread +
                ", type=" + type +
                '}';
    }
}
