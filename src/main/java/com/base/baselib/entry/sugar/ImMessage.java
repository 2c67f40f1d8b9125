/*
 * Represents one chat message that is both a Sugar ORM row and a list item whose view type is its
 * messageType. The body is held twice: content is the raw text stored in the table, and contentObj
 * caches it parsed into a MessageContent. getContent parses lazily. setContent(MessageContent) and
 * save turn the object back into text. setContent(String) clears the cache, so the next getContent
 * reparses. Message type 33 is exempt from re-serialization, so save and
 * setContent(MessageContent) never overwrite its raw text from the cached object.
 */
package com.base.baselib.entry.sugar;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.io.Serializable;

/**
 * MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter pick a layout from
 * getItemType. Cloneable backs the shallow clone below.
 */
public class ImMessage extends SugarRecord implements Serializable, MultiItemEntity, Cloneable {
    @Expose
    int bizType;
    /**
     * destId and destid are separate JSON keys and columns, and so are fromId and fromid. The
     * getters prefer the camel-case field and fall back to the lower-case one only when the
     * camel-case one is null.
     */
    @Expose
    private Long destId;
    @Expose
    private String destYxId;
    @Expose
    private Long destid;
    @Expose
    private Long fromId;
    @Expose
    private int fromType;
    @Expose
    private String fromYxId;
    @Expose
    private Long fromid;
    @Expose
    private String imageIconUrl;
    /**
     * Boxed, so an absent value is null; getIsAgree reports that null as 0.
     */
    @Expose
    private Integer isAgree;
    private String isShowFY = "";

    @Expose
    @SerializedName("devType")
    private int devType;

    @Expose
    private int messageType;

    @Expose
    @SerializedName("uuid")
    private String msgId;
    @Expose
    private Long receiveTime;
    @Expose
    private int sendState;

    @Expose
    private Long sendTime;

    @Expose(serialize = false, deserialize = false)
    private long sessionId;
    @Expose
    private String sync;

    @Expose
    @SerializedName("version")
    private int version;
    /**
     * 是否已支付
     */
    @Expose
    private boolean isPayed;

    /**
     * 是否已阅读
     */
    @Expose
    private boolean isRead;

    @Expose
    private boolean isklopen = false;

    @Expose
    @SerializedName("belongTo")
    private String belongTo;


    @Expose
    private String content_fy;

    /**
     * 是否消息是自己发出去的
     */
    @Expose
    private boolean isSendBySelf = false;


    @Expose
    private String content;
    @Expose
    private int label;
    @Ignore
    private MessageContent contentObj;

    @Expose
    private String mapId;



    /**
     * Object.clone copies fields shallowly. The clone shares the same contentObj instance, so
     * edits through one copy's getContent show in the other. The clone also carries the same
     * inherited Sugar id.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getBelongTo() {
        return belongTo;
    }

    public int getBizType() {
        return bizType;
    }

    /**
     * The first call parses content. Empty text or the literal string "null" gives an empty
     * MessageContent. Text that Gson cannot map is wrapped as the object's msgString. Example:
     * content "hi" throws while parsing, leaving a MessageContent whose msgString is "hi". The
     * result is cached until setContent(String) clears it.
     */
    public MessageContent getContent() {
        if (contentObj == null) {
            if (!TextUtils.isEmpty(content) && !TextUtils.equals(content, "null")) {
                try {
                    contentObj = new Gson().fromJson(content, MessageContent.class);
                } catch (Exception e) {
                    contentObj = new MessageContent();
                    contentObj.setMsgString(content);
                }
            } else {
                contentObj = new MessageContent();
            }
        }

        // Runs on every call, not only after parsing. A URL set through setImageIconUrl later can
        // therefore still reach a cached object whose own URL is empty.
        if (TextUtils.isEmpty(contentObj.getImageIconUrl()))
        {
            contentObj.setImageIconUrl( imageIconUrl );
        }
        return contentObj;
    }

    public String getContentString() {
        return content;
    }

    public String getContent_fy() {
        return content_fy;
    }

    public Long getDestId() {
        return destId == null ? destid : destId;
    }

    public String getDestYxId() {
        return destYxId;
    }

    public Integer getDevType() {
        return devType;
    }

    public Long getFromId() {
        return fromId == null ? fromid : fromId;
    }

    public Integer getFromType() {
        return fromType;
    }

    public String getFromYxId() {
        return fromYxId;
    }

    /**
     * Prefers the field. When the field is empty it falls back to the parsed content, which may
     * trigger the first parse.
     */
    public String getImageIconUrl() {
        return TextUtils.isEmpty(imageIconUrl) ? getContent().getImageIconUrl() : imageIconUrl;
    }

    public Integer getIsAgree() {
        return isAgree == null ? 0 : isAgree;
    }

    public String getIsShowFY() {
        return isShowFY;
    }

    /**
     * The adapter takes messageType directly as the view type.
     */
    @Override
    public int getItemType() {
        return messageType;
    }

    public int getLabel() {
        return label;
    }

    public String getMapId() {
        return mapId;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getMsgId() {
        return msgId;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public int getSendState() {
        return sendState;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSync() {
        return sync;
    }

    public Integer getVersion() {
        return version;
    }

    public boolean isIsklopen() {
        return isklopen;
    }

    public boolean isPayed() {
        return isPayed;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSendBySelf() {
        return isSendBySelf;
    }

    /**
     * Returns the same field as isIsklopen.
     */
    public boolean isklopen() {
        return isklopen;
    }

    @Override
    public long save() {
        // message type 33 keeps its raw content string
        if (contentObj != null && messageType != 33) {
            content = new GsonBuilder().disableHtmlEscaping().create().toJson(contentObj);
        }
        return super.save();
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }


    /**
     * Stores the object and, except for type 33, serializes it at once. The check reads the
     * current messageType, so setMessageType must run first for type 33 to be honoured. For type
     * 33, content keeps its previous text while getContent returns the new object.
     */
    public void setContent(MessageContent contentObj) {
        this.contentObj = contentObj;
        if (messageType != 33) {
            content = new GsonBuilder().disableHtmlEscaping().create().toJson(contentObj);
        }
    }

    /**
     * Parses only when no cache exists. An existing cache is kept, and only its msgString changes.
     * Every path ends with msgString set to the raw text and content replaced, so a freshly parsed
     * object has its msgString overwritten with the full input string.
     */
    public void setContentString(String content) {
        try {
            if (this.contentObj == null) {
                contentObj = new Gson().fromJson(content, MessageContent.class);
            }
        } catch (Exception e) {
            if (this.contentObj == null) {
                contentObj = new MessageContent();
            }
        }
        // Gson yields null for empty input
        if (this.contentObj == null) {
            contentObj = new MessageContent();
        }
        contentObj.setMsgString(content);
        this.content = content;
    }

    public void setContent_fy(String content_fy) {
        this.content_fy = content_fy;
    }

    public void setDestId(Long destId) {
        this.destId = destId;
    }

    public void setDestYxId(String destYxId) {
        this.destYxId = destYxId;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setFromYxId(String fromYxId) {
        this.fromYxId = fromYxId;
    }

    public void setImageIconUrl(String imageIconUrl) {
        this.imageIconUrl = imageIconUrl;
    }

    public void setIsAgree(Integer isAgree) {
        this.isAgree = isAgree;
    }

    public void setIsShowFY(String isShowFY) {
        this.isShowFY = isShowFY;
    }

    public void setIsklopen(boolean isklopen) {
        this.isklopen = isklopen;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPayed(boolean payed) {
        isPayed = payed;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSendBySelf(boolean sendBySelf) {
        isSendBySelf = sendBySelf;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The Integer overloads unbox into the int fields, so passing null throws
     * NullPointerException.
     */
    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public void setFromType(Integer fromType) {
        this.fromType = fromType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }


    /**
     * Replaces the raw text and drops the cached contentObj, so getContent parses the new text
     * on its next call.
     */
    public void setContent(String content) {
        this.content = content;
        this.contentObj = null;
    }
}
