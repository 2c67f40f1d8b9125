/*
 * Holds one chat message or conversation row that Sugar ORM persists and Gson maps through its
 * @Expose fields, with Java serialization also declared. The sender id, destination id and message
 * type each live in two fields. The setters for fromId, destId and messageType write both fields.
 * The matching getters read the preferred field and fall back to the other when it is 0.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

public class MessageEntivity extends SugarRecord implements Serializable {

    private String draft;
    @Expose
    @SerializedName("belongTo")
    private String belongTo;
    @Expose
    private String content;
    @Expose
    private int type;
    @Expose
    private int fromType;
    @Expose
    private String imgUrl;
    @Expose
    private String nick;
    @Expose
    private long fromId;
    @Expose
    private long destId;
    /**
     * Second spelling of the destination id; getDestId returns it only when destId is 0, and
     * setDestId keeps both equal.
     */
    @Expose
    private long destid;
    @Expose
    private long fromid;
    @Expose
    private long time;
    @Expose
    private long messageNum;
    @Expose
    private long currentuserid;
    @Expose
    private int istop;
    @Expose
    private int isreceive;

    @Expose
    private String yxId;
    @Expose
    private int messageType;
    @Expose
    private int bizType;
    @Expose
    private Long receiveTime;

    @Expose(serialize = false, deserialize = false)
    private long sessionId;
    @Expose
    private String msgCodes;
    private String msgId;

    private String occupation; //选中的专业

    public String getBelongTo() {
        return belongTo;
    }

    public int getBizType() {
        return bizType;
    }

    public String getContent() {
        return content;
    }

    public long getCurrentuserid() {
        return currentuserid;
    }

    /**
     * Treats 0 as unset: with destId 0 and destid 42 this returns 42, while with destId 7 it
     * returns 7 whatever destid holds.
     */
    public long getDestId() {
        return destId == 0 ? destid : destId;
    }

    public String getDraft() {
        return draft;
    }

    public long getFromId() {
        return fromId == 0 ? fromid : fromId;
    }

    public int getFromType() {
        return fromType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsreceive() {
        return isreceive;
    }

    public int getIstop() {
        return istop;
    }

    public long getMessageNum() {
        return messageNum;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMsgCodes() {
        return msgCodes;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNick() {
        return nick;
    }

    public String getOccupation() {
        return occupation;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }

    /**
     * Prefers messageType and falls back to type only when messageType is 0, e.g. messageType 0
     * and type 4 gives 4.
     */
    public int getType() {
        return messageType == 0 ? type : messageType;
    }

    public String getYxId() {
        return yxId;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentuserid(long currentuserid) {
        this.currentuserid = currentuserid;
    }

    /**
     * Writes both spellings so either field read later holds the same id.
     */
    public void setDestId(long destId) {
        this.destId = destId;
        this.destid = destId;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
        this.fromid = fromId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public void setMessageNum(long messageNum) {
        this.messageNum = messageNum;
    }

    /**
     * Copies the value into type as well, so getType gives the same answer even when messageType
     * is set to 0.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
        this.type = messageType;
    }

    public void setMsgCodes(String msgCodes) {
        this.msgCodes = msgCodes;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Writes only type, so it has no visible effect while messageType is non-zero: after
     * setMessageType(3) then setType(5), getType returns 3.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setYxId(String yxId) {
        this.yxId = yxId;
    }

    /**
     * Prints the raw type, fromId and destId fields rather than the getter results, so a message
     * whose ids arrived only in fromid or destid shows 0 here.
     */
    @Override public String toString() {
        return "MessageEntivity{" + "content='" + content + '\'' + ", type=" + type + ", fromType=" + fromType
            + ", imgUrl='" + imgUrl + '\'' + ", nick='" + nick + '\'' + ", fromId=" + fromId + ", destId ="
            + destId + ", time=" + time + ", messageNum=" + messageNum + ", currentuserid=" + currentuserid
            + ", istop=" + istop + ", isreceive=" + isreceive + ", belongTo=" + belongTo + '}';
    }
}
