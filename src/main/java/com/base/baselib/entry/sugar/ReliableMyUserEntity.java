/*
 * Profile and audit record for a user application, stored as a Sugar ORM row and declared
 * Java-serializable, with no Gson annotations. Every member is a plain getter or setter, and none
 * checks, converts or derives a value. The formats of dates and multi-value strings, and the
 * status offset described below, are therefore not enforced here.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

import java.io.Serializable;

public class ReliableMyUserEntity extends SugarRecord implements Serializable {
    /*
     status:
     0 待审核
     1 通过
     2 审核未通过
     3 解聘
     4 主动离开
     注：专栏相关的返回状态status值需要加8，如status=8表示待审核
    */

    private int status;
    private String phone;
    private String address;
    private String auditReason; //审核不通过原因
    private String credential; //资格证照片地址，多张使用竖线分开
    private String items;
    /**
     * Dates and times such as reqDate, auditPassDate, startTime, endTime and idValidDate are kept
     * as raw strings; no format is checked, and nothing checks that start comes before end.
     */
    private String reqDate;
    private String introduce;
    private String name;
    private String auditPassDate;
    private String startTime;
    private String endTime;
    private String photos; //头像,多张使用竖线分开
    /**
     * Coordinates are doubles that read as 0.0 until set, and setLon and setLat accept any value
     * without a range check.
     */
    private double lon;
    private double lat;
    private String idcard;
    private String userId; //靠谱客ID
    private String jid; //靠谱ID
    /**
     * Front and back identity-document images are held as two separate strings, unlike photos and
     * credential, which pack several entries into one string.
     */
    private String idcardFront;
    private String idcardBack;
    private String idValidDate;
    /**
     * categoryId and categoryName are independent strings; nothing here keeps them consistent with
     * each other or with the status offset.
     */
    private String categoryId; //专栏ID
    private String categoryName; //专栏名称

    public String getAddress() {
        return address;
    }

    public String getAuditPassDate() {
        return auditPassDate;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCredential() {
        return credential;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdValidDate() {
        return idValidDate;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardBack() {
        return idcardBack;
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getItems() {
        return items;
    }

    public String getJid() {
        return jid;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotos() {
        return photos;
    }

    public String getReqDate() {
        return reqDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored code unchanged: the offset of 8 noted above is not removed, so a
     * category-related record holding 9 stays 9 here instead of mapping to 1.
     */
    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditPassDate(String auditPassDate) {
        this.auditPassDate = auditPassDate;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdValidDate(String idValidDate) {
        this.idValidDate = idValidDate;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcardBack(String idcardBack) {
        this.idcardBack = idcardBack;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setItems(String items) {
        this.items = items;
    }

    /**
     * userId and jid are separate strings set independently; no accessor derives one from the
     * other.
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores any int; an unset status reads as 0, which is the value the table above gives its
     * first state.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
