/*
 * Holds one contact's profile as a Sugar ORM row that can also be serialized, with getters and
 * setters over its fields. Every field except hideHomeAds becomes a table column. hideHomeAds is
 * kept out of the table, and its setter instead writes the value to shared preferences through
 * SpUtils. toString renders most fields as one line of text. getGroupFriendEntivity copies a
 * subset into a new GroupFriendEntivity, passing userId on as uid. Every field carries a Gson
 * @Expose mark except isAllClear and hideHomeAds, so a Gson built to require @Expose reads and
 * writes every field except those two.
 */
package com.base.baselib.entry.sugar;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.SpUtils;
import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.io.Serializable;

/**
 * Sugar ORM maps this class to its own table and adds an inherited id that identifies the local
 * row. Serializable lets whole instances pass through Java serialization.
 */
public class ImFriendIsDelEntivity extends SugarRecord implements Serializable {
    @Expose
    private String alipay;
    @Expose
    private String alipayAccount;
    @Expose
    private String alipayName;
    @Expose
    private String authStatus;
    @Expose
    private String birthday;
    @Expose
    private String city;
    @Expose
    private String co;
    @Expose
    private String coAddress;
    @Expose
    private String coWeb;
    @Expose
    private String createTime;
    /**
     * Long rather than long, so a missing value stays null instead of 0. getGroupFriendEntivity
     * copies it unchanged.
     */
    @Expose
    private Long currentid;
    @Expose
    private String detail;
    @Expose
    private String distance;
    @Expose
    private String district;
    @Expose
    private String feedBackImage;
    @Expose
    private String feedPrivFriend;
    @Expose
    private String feedPrivUser;
    /**
     * Primitive int fields such as this, hasSendMsgNum, isAuth and stranger read 0 when a JSON
     * payload omits them. Gson keeps whatever value the no-argument constructor left, and for an
     * int that is 0.
     */
    @Expose
    private int friendType;
    @Expose
    private int hasSendMsgNum;
    @Expose
    private String headUrl;
    @Ignore
    private String hideHomeAds;
    @Expose
    private String idNo;
    @Expose
    private String industry;
    private String isAllClear;
    @Expose
    private int isAuth;
    @Expose
    private String isBeDel;
    @Expose
    private String isBlack;
    @Expose
    private String isOnline;
    @Expose
    private String isStar;
    @Expose
    private String mail;
    @Expose
    private String mapId;
    @Expose
    private String maritalStatus;
    @Expose
    private String markName;
    @Expose
    private String mobile;
    @Expose
    private String name;
    @Expose
    private String needAuth;
    @Expose
    private String newNotification;
    @Expose
    private String nickName;
    @Expose
    private String occupation;
    @Expose
    private String payInfo;
    @Expose
    private String phone;
    @Expose
    private String province;
    @Expose
    private String pwd;
    @Expose
    private String qxNo;
    @Expose
    private String realName;
    @Expose
    private String receiveTip;
    @Expose
    private String remark;
    @Expose
    private String role;
    @Expose
    private String searchMobile;
    @Expose
    private String settingsms;
    @Expose
    private String sex;
    @Expose
    private String sign;
    @Expose
    private String silence;
    @Expose
    private String status;
    @Expose
    private int stranger;
    @Expose
    private String type;
    /**
     * Separate from the inherited Sugar id, which Sugar assigns when the row is saved.
     * getGroupFriendEntivity hands this value to setUid rather than to a field of the same name.
     */
    @Expose
    private Long userId;
    @Expose
    private String yxId;
    /**
     * Capitalized as written, so Gson's default naming reads and writes it under the JSON key
     * IMNo. Its accessors sit at the end of the class.
     */
    @Expose
    private String IMNo;

    /**
     * Sugar ORM creates instances by reflection through this no-argument constructor when it loads
     * rows. Gson uses it too when one is present, so field defaults hold for both paths.
     */
    public ImFriendIsDelEntivity() {
    }

    /**
     * Sets only name; every other field keeps its default (null for objects, 0 for ints) until a
     * setter is called.
     */
    public ImFriendIsDelEntivity(String name) {
        this.name = name;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getCoAddress() {
        return coAddress;
    }

    public void setCoAddress(String coAddress) {
        this.coAddress = coAddress;
    }

    public String getCoWeb() {
        return coWeb;
    }

    public void setCoWeb(String coWeb) {
        this.coWeb = coWeb;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getCurrentid() {
        return currentid;
    }

    public void setCurrentid(Long currentid) {
        this.currentid = currentid;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFeedBackImage() {
        return feedBackImage;
    }

    public void setFeedBackImage(String feedBackImage) {
        this.feedBackImage = feedBackImage;
    }

    public String getFeedPrivFriend() {
        return feedPrivFriend;
    }

    public void setFeedPrivFriend(String feedPrivFriend) {
        this.feedPrivFriend = feedPrivFriend;
    }

    public String getFeedPrivUser() {
        return feedPrivUser;
    }

    public void setFeedPrivUser(String feedPrivUser) {
        this.feedPrivUser = feedPrivUser;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public int getHasSendMsgNum() {
        return hasSendMsgNum;
    }

    public void setHasSendMsgNum(int hasSendMsgNum) {
        this.hasSendMsgNum = hasSendMsgNum;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHideHomeAds() {
        return hideHomeAds;
    }

    /**
     * Besides updating the field, each call stores the value under the preference key
     * "hideHomeAds" through the static BaseApp.sContext, so that context must already be assigned.
     * It is the only setter here with a side effect beyond its own field. Because the field is
     * ignored by Sugar, a freshly loaded row still reads null until this is called again.
     */
    public void setHideHomeAds(String hideHomeAds) {
        this.hideHomeAds = hideHomeAds;
        SpUtils.put(BaseApp.sContext, "hideHomeAds", hideHomeAds);
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIsAllClear() {
        return isAllClear;
    }

    public void setIsAllClear(String isAllClear) {
        this.isAllClear = isAllClear;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getIsBeDel() {
        return isBeDel;
    }

    public void setIsBeDel(String isBeDel) {
        this.isBeDel = isBeDel;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public String getNewNotification() {
        return newNotification;
    }

    public void setNewNotification(String newNotification) {
        this.newNotification = newNotification;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getQxNo() {
        return qxNo;
    }

    public void setQxNo(String qxNo) {
        this.qxNo = qxNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReceiveTip() {
        return receiveTip;
    }

    public void setReceiveTip(String receiveTip) {
        this.receiveTip = receiveTip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSearchMobile() {
        return searchMobile;
    }

    public void setSearchMobile(String searchMobile) {
        this.searchMobile = searchMobile;
    }

    public String getSettingsms() {
        return settingsms;
    }

    public void setSettingsms(String settingsms) {
        this.settingsms = settingsms;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSilence() {
        return silence;
    }

    public void setSilence(String silence) {
        this.silence = silence;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStranger() {
        return stranger;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getYxId() {
        return yxId;
    }

    public void setYxId(String yxId) {
        this.yxId = yxId;
    }

    /**
     * The output is labelled ImFriendEntivity. It leaves out friendType, hasSendMsgNum,
     * hideHomeAds, industry, isAllClear, isBeDel, isStar, mapId, maritalStatus, occupation, qxNo,
     * stranger, yxId and the inherited Sugar id. It does include pwd, idNo, payInfo and the alipay
     * fields, so any log line built from it carries those values. Null fields print as the text
     * null, inside quotes for the String fields.
     */
    @Override
    public String toString() {
        return "ImFriendEntivity{" +
                "userId=" + userId +
                ", birthday='" + birthday + '\'' +
                ", city='" + city + '\'' +
                ", createTime='" + createTime + '\'' +
                ", detail='" + detail + '\'' +
                ", district='" + district + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", isBlack='" + isBlack + '\'' +
                ", isOnline='" + isOnline + '\'' +
                ", mail='" + mail + '\'' +
                ", mobile='" + mobile + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", province='" + province + '\'' +
                ", receiveTip='" + receiveTip + '\'' +
                ", remark='" + remark + '\'' +
                ", markName='" + markName + '\'' +
                ", sex='" + sex + '\'' +
                ", sign='" + sign + '\'' +
                ", status='" + status + '\'' +
                ", needAuth='" + needAuth + '\'' +
                ", newNotification='" + newNotification + '\'' +
                ", settingsms='" + settingsms + '\'' +
                ", pwd='" + pwd + '\'' +
                ", searchMobile='" + searchMobile + '\'' +
                ", realName='" + realName + '\'' +
                ", payInfo='" + payInfo + '\'' +
                ", isAuth=" + isAuth +
                ", idNo='" + idNo + '\'' +
                ", currentid=" + currentid +
                ", feedBackImage='" + feedBackImage + '\'' +
                ", feedPrivUser='" + feedPrivUser + '\'' +
                ", feedPrivFriend='" + feedPrivFriend + '\'' +
                ", role='" + role + '\'' +
                ", silence='" + silence + '\'' +
                ", IMNo='" + IMNo + '\'' +
                ", authStatus='" + authStatus + '\'' +
                ", type='" + type + '\'' +
                ", distance='" + distance + '\'' +
                ", co='" + co + '\'' +
                ", coAddress='" + coAddress + '\'' +
                ", coWeb='" + coWeb + '\'' +
                ", alipay='" + alipay + '\'' +
                ", alipayName='" + alipayName + '\'' +
                ", alipayAccount='" + alipayAccount + '\'' +
                '}';
    }

    /**
     * Each call builds a new GroupFriendEntivity and fills it through 28 setter calls from this
     * record's values. Fields with no matching call, such as phone, remark, isStar, isBeDel,
     * friendType, role, IMNo and the alipay fields, are left at whatever the new object starts
     * with. Null values here are passed through as null.
     */
    public GroupFriendEntivity getGroupFriendEntivity() {
        GroupFriendEntivity groupFriendEntivity = new GroupFriendEntivity();
        groupFriendEntivity.setName(getName());
        groupFriendEntivity.setStatus(getStatus());
        groupFriendEntivity.setSign(getSign());
        groupFriendEntivity.setSex(getSex());
        groupFriendEntivity.setReceiveTip(getReceiveTip());
        groupFriendEntivity.setBirthday(getBirthday());
        groupFriendEntivity.setCity(getCity());
        groupFriendEntivity.setCreateTime(getCreateTime());
        groupFriendEntivity.setCurrentid(getCurrentid());
        groupFriendEntivity.setDetail(getDetail());
        groupFriendEntivity.setDistrict(getDistrict());
        groupFriendEntivity.setHeadUrl(getHeadUrl());
        groupFriendEntivity.setIsBlack(getIsBlack());
        groupFriendEntivity.setIsOnline(getIsOnline());
        groupFriendEntivity.setMail(getMail());
        groupFriendEntivity.setMarkName(getMarkName());
        groupFriendEntivity.setMobile(getMobile());
        groupFriendEntivity.setYxId(getYxId());
        groupFriendEntivity.setNeedAuth(getNeedAuth());
        groupFriendEntivity.setNewNotification(getNewNotification());
        groupFriendEntivity.setNickName(getNickName());
        groupFriendEntivity.setPayInfo(getPayInfo());
        groupFriendEntivity.setProvince(getProvince());
        groupFriendEntivity.setPwd(getPwd());
        groupFriendEntivity.setRealName(getRealName());
        groupFriendEntivity.setSearchMobile(getSearchMobile());
        // The two classes name the user id differently, userId here and uid there, so this is the
        // one copy that does not pair same-named accessors.
        groupFriendEntivity.setUid(getUserId());
        groupFriendEntivity.setSilence(getSilence());
        return groupFriendEntivity;
    }

    public String getIMNo() {
        return IMNo;
    }

    public void setIMNo(String IMNo) {
        this.IMNo = IMNo;
    }
}
