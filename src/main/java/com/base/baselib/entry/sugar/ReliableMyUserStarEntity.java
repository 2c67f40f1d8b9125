/*
 * Stores a reduced variant of the user application record as a Sugar ORM row and adds a profession
 * string. Unlike ReliableMyUserEntity, it declares no Serializable and has no phone, id-card,
 * time-range or category fields. The accessors only copy values in and out.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ReliableMyUserStarEntity extends SugarRecord {

	/*
	   status:
		0 待审核
		1 通过
		2 审核未通过
		3 解聘
		4 主动离开
	*/
    private int status;
    private String address;
    private String auditReason; //审核不通过原因
    private String credential; //资格证照片地址，多张使用竖线分开
    private String reqDate;
    private String introduce;
    private String name;
    private String photos; //头像,多张使用竖线分开
    /**
     * Coordinates default to 0.0 when never set and are stored without range checks.
     */
    private double lon;
    private double lat;
    /**
     * auditPassDate and reqDate are plain strings with no parsing here.
     */
    private String auditPassDate;
    private String userId; //靠谱客ID
    private String profession; //从业经验,多张使用竖线分开

    public String getAddress() {
        return address;
    }

    public String getAuditPassDate() {
        return auditPassDate;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getCredential() {
        return credential;
    }

    public String getIntroduce() {
        return introduce;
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

    public String getPhotos() {
        return photos;
    }

    public String getProfession() {
        return profession;
    }

    public String getReqDate() {
        return reqDate;
    }

    /**
     * Returns the raw code; the table above carries no offset of 8, so values are read directly
     * against its five states.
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

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

	/**
	 * Accepts any int, including values outside the listed codes; an unset status reads 0.
	 */
	public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
