/*
 * Holds one store's profile as a flat set of fields: identity and status numbers, location, rates
 * and totals, text details, and payee bank fields. Each field is read and written through a getter
 * and setter pair that stores values as given. The class implements Serializable, and every field
 * is a primitive or a String, so Java serialization can write the whole object. No method checks
 * or derives a value, and no field depends on another.
 */
package com.base.baselib.entry;

import java.io.Serializable;

public class ShopMyInfoBean implements Serializable {

    /**
     * Int and double fields start at 0 and String fields at null, so a 0 cannot be told apart from
     * a value the caller never set.
     */
    private String authInfo;
    private int authType;
    private String contact;
    private String createTime;
    private int guarantees;
    private int id;
    private int identity;
    private String industry;
    private int isAuth;
    private String juridicalName;
    /**
     * Latitude and longitude are stored as separate doubles with no range check; any value passed
     * in is kept.
     */
    private double latitude;
    private String logo;
    private double longitude;
    private String mobile;
    private String name;
    /**
     * rate is a double and keeps fractions, while refundRate, totalProfit and totalSales are ints
     * and hold whole numbers only.
     */
    private double rate;
    private int refundRate;
    private String remark;
    private String saleArea;
    private int saleDistance;
    private int score;
    private int status;
    private String storeAddr;
    private int storeClass;
    private int totalProfit;
    private int totalSales;
    private int userId;

    /**
     * From here on every field is a String, including dates and account numbers; nothing in the
     * class parses or formats them.
     */
    private String address;
    private String bizAddr;
    private String bizid;
    private String bizimg;
    private String brandName;
    private String cnNetID;
    private String compName;
    private String factoryAddr;
    private String factoryName;
    private String factoryPhone;
    /**
     * The validity date is kept as text and is not parsed or compared here.
     */
    private String idValidDate;
    private String idcard;
    private String idcardimg1;
    private String idcardimg2;
    /**
     * The payee account, bank and branch fields are six separate Strings; setting one does not
     * clear or check the others.
     */
    private String payeeAccountName;
    private String payeeAccountNo;
    private String payeeBankCode;
    private String payeeBankName;
    private String payeeBranchCode;
    private String payeeBranchName;
    private String storeNo;
    private String updateTime;

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGuarantees() {
        return guarantees;
    }

    public void setGuarantees(int guarantees) {
        this.guarantees = guarantees;
    }

    /**
     * id and userId are separate ints; this class never compares or links them.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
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

    public String getJuridicalName() {
        return juridicalName;
    }

    public void setJuridicalName(String juridicalName) {
        this.juridicalName = juridicalName;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Stores the value as given; NaN or out-of-range numbers are kept too.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(int refundRate) {
        this.refundRate = refundRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public int getSaleDistance() {
        return saleDistance;
    }

    public void setSaleDistance(int saleDistance) {
        this.saleDistance = saleDistance;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns the raw int status; no named values for it exist in this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public void setStoreAddr(String storeAddr) {
        this.storeAddr = storeAddr;
    }

    public int getStoreClass() {
        return storeClass;
    }

    public void setStoreClass(int storeClass) {
        this.storeClass = storeClass;
    }

    public int getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(int totalProfit) {
        this.totalProfit = totalProfit;
    }

    public int getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(int totalSales) {
        this.totalSales = totalSales;
    }

    /**
     * Returns the int given to setUserId, or 0 if it was never called.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBizAddr() {
        return bizAddr;
    }

    public void setBizAddr(String bizAddr) {
        this.bizAddr = bizAddr;
    }

    public String getBizid() {
        return bizid;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public String getBizimg() {
        return bizimg;
    }

    public void setBizimg(String bizimg) {
        this.bizimg = bizimg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCnNetID() {
        return cnNetID;
    }

    public void setCnNetID(String cnNetID) {
        this.cnNetID = cnNetID;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getFactoryAddr() {
        return factoryAddr;
    }

    public void setFactoryAddr(String factoryAddr) {
        this.factoryAddr = factoryAddr;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

    public String getIdValidDate() {
        return idValidDate;
    }

    public void setIdValidDate(String idValidDate) {
        this.idValidDate = idValidDate;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardimg1() {
        return idcardimg1;
    }

    public void setIdcardimg1(String idcardimg1) {
        this.idcardimg1 = idcardimg1;
    }

    public String getIdcardimg2() {
        return idcardimg2;
    }

    public void setIdcardimg2(String idcardimg2) {
        this.idcardimg2 = idcardimg2;
    }

    public String getPayeeAccountName() {
        return payeeAccountName;
    }

    public void setPayeeAccountName(String payeeAccountName) {
        this.payeeAccountName = payeeAccountName;
    }

    public String getPayeeAccountNo() {
        return payeeAccountNo;
    }

    public void setPayeeAccountNo(String payeeAccountNo) {
        this.payeeAccountNo = payeeAccountNo;
    }

    public String getPayeeBankCode() {
        return payeeBankCode;
    }

    public void setPayeeBankCode(String payeeBankCode) {
        this.payeeBankCode = payeeBankCode;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }

    public String getPayeeBranchCode() {
        return payeeBranchCode;
    }

    public void setPayeeBranchCode(String payeeBranchCode) {
        this.payeeBranchCode = payeeBranchCode;
    }

    public String getPayeeBranchName() {
        return payeeBranchName;
    }

    public void setPayeeBranchName(String payeeBranchName) {
        this.payeeBranchName = payeeBranchName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    /**
     * Returns the update time exactly as the String that was set, or null.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
