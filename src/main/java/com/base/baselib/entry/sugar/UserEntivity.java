package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class UserEntivity extends SugarRecord {

    private String alipay;
    private String city;
    private String co;
    private String coAddress;
    private String coWeb;
    private String feedBackImage;
    private String headUrl;
    private String industry;
    private int isAuth;
    private int isForeign;
    private String maritalStatus;
    private String mobile;
    private String mobilePrefix;
    private String name;
    private String needAuth;
    private String newNotification;
    private String nickName;
    private String occupation;
    private String password;
    private String payInfo;
    private String province;
    private String qxNo;
    private String searchMobile;
    private String sex;
    private String sign;
    private Long userId;
    private String yxId;
    private int mAuth;
    private String alipayAccount;
    private String alipayName;
    private String authStatus;
    private String birthday;
    private String createTime;
    private String detail;
    private String district;
    private String hideHomeAds;
    private String IMNo;
    private String idNo;
    private String isBlack;
    private String isOnline;
    private String isStar;
    private int loginState;
    private String mail;
    private String realName;
    private String receiveTip;
    private String remark;
    private String status;
    private long tsForeign;

    public String getAlipay() {
        return alipay;
    }

    public String getCity() {
        return city;
    }

    public String getCo() {
        return co;
    }

    public String getCoAddress() {
        return coAddress;
    }

    public String getCoWeb() {
        return coWeb;
    }

    public String getFeedBackImage() {
        return feedBackImage;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIndustry() {
        return industry;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsForeign() {
        return isForeign;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getName() {
        return name;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public String getNewNotification() {
        return newNotification;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPassword() {
        return password;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getQxNo() {
        return qxNo;
    }

    public String getSearchMobile() {
        return searchMobile;
    }

    public String getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public Long getUserId() {
        return userId;
    }

    public String getYxId() {
        return yxId;
    }

    public int getmAuth() {
        return mAuth;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setCoAddress(String coAddress) {
        this.coAddress = coAddress;
    }

    public void setCoWeb(String coWeb) {
        this.coWeb = coWeb;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFeedBackImage(String feedBackImage) {
        this.feedBackImage = feedBackImage;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHideHomeAds(String hideHomeAds) {
        this.hideHomeAds = hideHomeAds;
    }

    public void setIMNo(String IMNo) {
        this.IMNo = IMNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setIsForeign(int isForeign) {
        this.isForeign = isForeign;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public void setNewNotification(String newNotification) {
        this.newNotification = newNotification;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQxNo(String qxNo) {
        this.qxNo = qxNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReceiveTip(String receiveTip) {
        this.receiveTip = receiveTip;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearchMobile(String searchMobile) {
        this.searchMobile = searchMobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTsForeign(long tsForeign) {
        this.tsForeign = tsForeign;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setYxId(String yxId) {
        this.yxId = yxId;
    }

    public void setmAuth(int mAuth) {
        this.mAuth = mAuth;
    }
}
