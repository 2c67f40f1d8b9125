/*
 * Holds one user or contact profile as a Sugar ORM record whose fields Gson can also read from or
 * write to JSON, mostly through plain getters and setters. Fields marked @Ignore stay out of the
 * table, and fields without @Expose are skipped by a Gson instance set to require that annotation,
 * so some values exist only in memory, only in the database, or only in JSON. A few accessors add
 * behavior: save fills a default map id before storing, getUserId falls back to the row id, two
 * getters turn null into an empty string, and setHideHomeAds also writes the value through
 * SpUtils. getGroupFriendEntivity copies part of the profile into a new GroupFriendEntivity.
 */
package com.base.baselib.entry.sugar;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.SpUtils;
import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class ImFriendEntivity extends SugarRecord implements Serializable {

    @Ignore
    private boolean isSelected = false;

    @Expose
    private String type;

    @Expose
    private int isForeign;

    @Expose
    private long tsForeign;

    /**
     * Not a column and not exposed to JSON; its value lives in this object, and setHideHomeAds
     * also hands it to SpUtils, but the getter reads only this field, so a freshly loaded instance
     * reports null until the setter runs on it.
     */
    @Ignore
    private String hideHomeAds;

    @Expose
    private int stranger;//陌生人访问

    /**
     * Copied as is into GroupFriendEntivity by getGroupFriendEntivity; being a Long it may be
     * null, unlike the int fields, which default to 0.
     */
    @Expose
    private Long currentid;

    private String location;

    @Expose
    private String feedBackImage;
    @Expose
    private String feedPrivUser;
    @Expose
    private String feedPrivFriend;


    @Expose
    private Long userId;

    @Expose
    @Ignore
    private List<String> album;

    @Expose
    private String distance;
    @Expose
    private String co;

    @Expose
    private String coAddress;

    @Expose
    private String coWeb;//公司 官网

    @Expose
    private String alipay;
    @Expose
    private String alipayName;

    @Expose
    private String alipayAccount;

    /**
     * Any record passed through save holds at least "-1" here, because save replaces null before
     * storing.
     */
    @Expose
    private String mapId;//地图id

    /**
     * Under Gson's default field naming the JSON key is the field name exactly as written, so the
     * capitals in IMNo must match the incoming data.
     */
    @Expose
    private String IMNo;//IM号

    @Expose
    private String authStatus;//认证状态

    @Expose
    private String birthday;

    @Expose
    private String city;

    @Expose
    private String createTime;

    @Expose
    private String detail;

    @Expose
    private String district;

    @Expose
    private String headUrl;

    @Expose
    private String isBlack;

    @Expose
    private String isOnline;

    @Expose
    private String mail;

    @Expose
    private String mobile;

    @Expose
    private String phone;

    @Expose
    private String qxNo;

    @Expose
    private String name;//用户名

    @Expose
    private String nickName;

    @Expose
    private String province;

    @Expose
    private String receiveTip;

    @Expose
    private String remark;

    @Expose
    private String markName;//备注名

    @Expose
    private String sex;

    @Expose
    private String sign;

    @Expose
    private String status;

    @Expose
    private String needAuth;

    @Expose
    private String newNotification;

    @Expose
    private String settingsms;

    @Expose
    private String pwd;

    @Expose
    private String searchMobile;//通过手机号可搜索

    @Expose
    private String realName;

    @Expose
    private String payInfo;

    @Expose
    private int isAuth;//实名认证

    @Expose
    private int mAuth;

    @Expose
    private String idNo;//身份证号码

    @Expose
    private String silence;

    @Expose
    private String yxId;

    @Expose
    private String role;

    @Expose
    private String occupation; //职业

    @Expose
    private String industry;  //行业

    @Expose
    private String isBeBlack;  //别人黑名单中是否包含我

    @Expose
    private String isBeDel;  //我是否被别人删除

    @Expose
    private int hasSendMsgNum;

    @Expose
    private int friendType;

    @Expose
    private String maritalStatus;

    private String isShowNotAnswerList;

    private String isShowNotReplyList;

    @Expose
    private String isStar;

    /**
     * Sets only the name; every other field keeps its Java default, null for objects and 0 or
     * false for primitives.
     */
    public ImFriendEntivity(String name) {
        this.name = name;
    }

    /**
     * Sugar ORM needs a no-argument constructor to rebuild records from rows, and Gson uses it
     * when parsing; all fields start at their defaults.
     */
    public ImFriendEntivity() {
    }

    public String getHideHomeAds() {
        return hideHomeAds;
    }

    /**
     * Besides the field, the value is written outside this object, and a later setHideHomeAds on
     * any instance overwrites what the earlier one wrote under the same key.
     */
    public void setHideHomeAds(String hideHomeAds) {
        this.hideHomeAds = hideHomeAds;
        // Passes the value, including null, to SpUtils under the key "hideHomeAds" using the
        // application context held in BaseApp.sContext.
        SpUtils.put(BaseApp.sContext, "hideHomeAds", hideHomeAds);
    }

    public List<String> getAlbum() {
        return album;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public int getIsForeign() {
        return isForeign;
    }

    public void setIsForeign(int isForeign) {
        this.isForeign = isForeign;
    }

    public long getTsForeign() {
        return tsForeign;
    }

    public void setTsForeign(long tsForeign) {
        this.tsForeign = tsForeign;
    }

    public int getStranger() {
        return stranger;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public Long getCurrentid() {
        return currentid;
    }

    public void setCurrentid(Long currentid) {
        this.currentid = currentid;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    /**
     * The default is written into this object rather than only into the row, so getMapId returns
     * "-1" after save; an empty string or any other set value is kept unchanged.
     */
    @Override
    public long save() {
        // 未设置地图id时默认为 "-1"
        if (mapId == null) {
            mapId = "-1";
        }

        // Sugar stores the row and returns its id, the same id that getId later reports and that
        // getUserId falls back to.
        return super.save();
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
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

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }


    public String getIsShowNotReplyList() {
        return isShowNotReplyList;
    }

    public void setIsShowNotReplyList(String isShowNotReplyList) {
        this.isShowNotReplyList = isShowNotReplyList;
    }

    public String getIsShowNotAnswerList() {

        return isShowNotAnswerList;
    }

    public void setIsShowNotAnswerList(String isShowNotAnswerList) {
        this.isShowNotAnswerList = isShowNotAnswerList;
    }

    public String getYxId() {
        return yxId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setYxId(String yxId) {
        this.yxId = yxId;
    }

    public String getSilence() {

        return silence;
    }

    public void setSilence(String silence) {
        this.silence = silence;
    }

    public int getmAuth() {
        return mAuth;
    }

    public void setmAuth(int mAuth) {
        this.mAuth = mAuth;
    }

    /**
     * Builds a new GroupFriendEntivity on each call, so edits to the result do not reach this
     * record. Values go through this class's getters, so a null headUrl arrives as "" and the uid
     * gets getUserId's row-id fallback. Fields such as phone, remark, qxNo, location and the
     * alipay ones are not carried over.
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
        // Uses getUserId rather than the raw field: with userId 0 and a row id of 12 the copy gets
        // uid 12.
        groupFriendEntivity.setUid(getUserId());
        groupFriendEntivity.setSilence(getSilence());

        return groupFriendEntivity;
    }

    public String getLocation() {
        return location;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public String getQxNo() {
        return qxNo;
    }

    public void setQxNo(String qxNo) {
        this.qxNo = qxNo;
    }

    public String getFeedBackImage() {
        return feedBackImage;
    }

    public void setFeedBackImage(String feedBackImage) {
        this.feedBackImage = feedBackImage;
    }

    public String getFeedPrivUser() {
        return feedPrivUser;
    }

    public void setFeedPrivUser(String feedPrivUser) {
        this.feedPrivUser = feedPrivUser;
    }

    public String getFeedPrivFriend() {
        return feedPrivFriend;
    }

    public void setFeedPrivFriend(String feedPrivFriend) {
        this.feedPrivFriend = feedPrivFriend;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public int getHasSendMsgNum() {
        return hasSendMsgNum;
    }

    public void setHasSendMsgNum(int hasSendMsgNum) {
        this.hasSendMsgNum = hasSendMsgNum;
    }

    public String getIsBeBlack() {
        return isBeBlack;
    }

    public void setIsBeBlack(String beBlack) {
        isBeBlack = beBlack;
    }

    public String getIsBeDel() {
        return isBeDel;
    }

    public void setIsBeDel(String beDel) {
        isBeDel = beDel;
    }

    /**
     * Returns "" for null so callers can append or compare it without a null check; an empty
     * stored value comes back unchanged.
     */
    public String getOccupation() {
        if (occupation == null) {
            return "";
        }
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIMNo() {
        return IMNo;
    }

    public void setIMNo(String IMNo) {
        this.IMNo = IMNo;
    }

    public String getAuthStatus() {

        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Chooses between the server-side userId and the Sugar row id. The null test comes first, so
     * the unboxing in userId == 0 never meets null. Example: userId null on a record saved as row
     * 7 gives 7; userId 1034 gives 1034 whatever the row id is.
     */
    public Long getUserId() {
        if (userId == null || userId == 0) {
            return getId();
        }

        return userId;
    }

    /**
     * Null is ignored, so once set the field cannot be cleared back to null here; passing 0 is
     * stored and makes getUserId fall back to the row id.
     */
    public void setUserId(Long userId) {
        if (userId != null) {
            this.userId = userId;
        }

    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getSettingsms() {
        return settingsms;
    }

    public void setSettingsms(String settingsms) {
        this.settingsms = settingsms;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNewNotification() {
        return newNotification;
    }

    public void setNewNotification(String newNotification) {
        this.newNotification = newNotification;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHeadUrl() {
        // Same rule as getOccupation: a null URL becomes "", so image loaders and string
        // operations receive a non-null value, while toString still prints the raw null.
        if (null == headUrl) return "";
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getReceiveTip() {
        return receiveTip;
    }

    public void setReceiveTip(String receiveTip) {
        this.receiveTip = receiveTip;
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

    public void setSign(String sigh) {
        this.sign = sigh;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSearchMobile() {
        return searchMobile;
    }

    public void setSearchMobile(String searchMobile) {
        this.searchMobile = searchMobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getCoWeb() {
        return coWeb;
    }

    public void setCoWeb(String coWeb) {
        this.coWeb = coWeb;
    }

    /**
     * Reads fields directly rather than through the getters, so userId prints raw (null or 0
     * instead of the row id) and a null headUrl or occupation prints as null. Fields such as
     * isForeign, tsForeign, stranger, album, location, friendType, occupation and industry are
     * left out of the text.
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
                ", mAuth=" + mAuth +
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
}
