/*
 * Stores one member of a group as a Sugar ORM row (@Table) and as a Gson model, with every field
 * marked @Expose. It converts to and from ImFriendEntivity: the constructor and
 * setGroupFriendEntivity copy a friend's profile into a member, and getImFriend builds a new
 * friend from a member. The copies are not symmetric: belongGroupId, type, remark, silence and
 * groupHead are never taken from or given to a friend. The constructor and getImFriend copy role,
 * but setGroupFriendEntivity does not. getUid supplies the friend's userId, so a member with no
 * uid hands over its record id.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.io.Serializable;
import java.util.Arrays;

@Table
public class GroupFriendEntivity extends SugarRecord implements Serializable {

    /**
     * Defaults to 0 and none of the conversions change it, so it keeps whatever was set directly.
     */
    @Expose
    private int type=0;
    /**
     * Both friend conversions leave this alone, so it stays 0 after a member is built from a
     * friend until it is set directly.
     */
    @Expose
    private long belongGroupId;//群id
    /**
     * Stays 0 when the friend's userId is 0; see getUid for what is reported in that case.
     */
    @Expose
    private long uid;//用户id
    @Expose
    private String birthday;//生日
    @Expose
    private String city;//城市
    @Expose
    private String createTime;//创建时间
    @Expose
    private String detail;//地址
    @Expose
    private String district;//区县
    @Expose
    private String headUrl;
    @Expose
    private String isBlack;
    @Expose
    private String isOnline;
    @Expose
    private String mail;
    @Expose
    private String mobile;//电话
    @Expose
    private String name;
    @Expose
    private String nickName;//昵称
    @Expose
    private String province;//省
    @Expose
    private String receiveTip;
    /**
     * Unlike markName, remark is never copied to or from a friend, and within this class only
     * toString reads it.
     */
    @Expose
    private String remark;//备注
    @Expose
    private String markName;//备注
    @Expose
    private String sex;//性别
    @Expose
    private String sign;//签名
    @Expose
    private String status;//状态
    @Expose
    private String needAuth;
    @Expose
    private String newNotification;
    @Expose
    private String pwd;
    @Expose
    private String searchMobile;
    @Expose
    private String realName;
    /**
     * An array, so toString prints its contents through Arrays.toString; no conversion copies it.
     */
    @Expose
    private String[] groupHead;
    @Expose
    private String payInfo;
    @Expose
    private String yxId;
    @Expose
    private Long currentid;
    /**
     * Keeps "3" until setRole or the ImFriendEntivity constructor overwrites it; the constructor
     * copies the friend's role even when that role is null.
     */
    @Expose
    private String role = "3";//用户在群中的角色
    /**
     * Starts as "0" and the conversions never change it, so only setSilence alters it.
     */
    @Expose
    private String silence = "0";//消息免打扰

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSilence() {
        return silence;
    }

    public void setSilence(String silence) {
        this.silence = silence;
    }

    /**
     * No-argument constructor, which Sugar ORM needs to rebuild rows loaded from the table.
     */
    public GroupFriendEntivity(){

    }

    public Long getCurrentid() {
        return currentid;
    }

    public void setCurrentid(Long currentid) {
        this.currentid = currentid;
    }

    public String getYxId() {
        return yxId;
    }

    public void setYxId(String yxId) {
        this.yxId = yxId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }


    public String[] getGroupHead() {
        return groupHead;
    }

    public void setGroupHead(String[] groupHead) {
        this.groupHead = groupHead;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSearchMobile() {
        return searchMobile;
    }

    public void setSearchMobile(String searchMobile) {
        this.searchMobile = searchMobile;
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

    public String getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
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


    public long getBelongGroupId() {
        return belongGroupId;
    }

    public void setBelongGroupId(long belongGroupId) {
        this.belongGroupId = belongGroupId;
    }

    // falls back to the record id when no user id was set
    public long getUid() {
        // For example, uid 0 on a row saved with id 12 yields 12, while a uid of 1005 is returned
        // as set.
        return uid==0?getId():uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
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



    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Overwrites 27 profile fields of an existing member from the friend, including uid from
     * getUserId. Unlike the constructor it leaves role in place, and like the constructor it
     * leaves type, belongGroupId, remark, groupHead and silence untouched, so a member keeps its
     * group placement while its profile is refreshed.
     */
    public void setGroupFriendEntivity(ImFriendEntivity entivity){
        setMobile(entivity.getMobile());
        setYxId(entivity.getYxId());
        setName(entivity.getName());
        setReceiveTip(entivity.getReceiveTip());
        // A friend userId of 0 is stored as it is, and getUid then reports this row's id.
        setUid(entivity.getUserId());
        setMarkName(entivity.getMarkName());
        setSign(entivity.getSign());
        setBirthday(entivity.getBirthday());
        setCity(entivity.getCity());
        setCreateTime(entivity.getCreateTime());
        setCurrentid(entivity.getCurrentid());
        setDetail(entivity.getDetail());
        setDistrict(entivity.getDistrict());
        setHeadUrl(entivity.getHeadUrl());
        setIsBlack(entivity.getIsBlack());
        setIsOnline(entivity.getIsOnline());
        setMail(entivity.getMail());
        setNeedAuth(entivity.getNeedAuth());
        setNewNotification(entivity.getNewNotification());
        setPayInfo(entivity.getPayInfo());
        setProvince(entivity.getProvince());
        setPwd(entivity.getPwd());
        setRealName(entivity.getRealName());
        setSearchMobile(entivity.getSearchMobile());
        setSex(entivity.getSex());
        setStatus(entivity.getStatus());
        setNickName(entivity.getNickName());

    }

    /**
     * Builds a new ImFriendEntivity from this member on each call, so edits to the returned object
     * do not flow back; it carries role but not type, belongGroupId, remark, groupHead or silence.
     */
    public ImFriendEntivity getImFriend(){
        ImFriendEntivity entivity = new ImFriendEntivity();
        entivity.setRole(getRole());
        entivity.setName(getName());
        entivity.setStatus(getStatus());
        entivity.setSign(getSign());
        entivity.setSex(getSex());
        entivity.setReceiveTip(getReceiveTip());
        // Uses getUid, not the raw field, so a member with uid 0 gives the friend its record id as
        // userId.
        entivity.setUserId(getUid());
        entivity.setBirthday(getBirthday());
        entivity.setCity(getCity());
        entivity.setCreateTime(getCreateTime());
        entivity.setCurrentid(getCurrentid());
        entivity.setDetail(getDetail());
        entivity.setDistrict(getDistrict());
        entivity.setHeadUrl(getHeadUrl());
        entivity.setIsBlack(getIsBlack());
        // The member stores only isBlack, so the friend gets that same value in both isBlack and
        // isBeBlack; a friend passed through the constructor and back therefore loses its own
        // isBeBlack.
        entivity.setIsBeBlack(getIsBlack());
        entivity.setIsOnline(getIsOnline());
        entivity.setMail(getMail());
        entivity.setMarkName(getMarkName());
        entivity.setMobile(getMobile());
        entivity.setYxId(getYxId());
        entivity.setNeedAuth(getNeedAuth());
        entivity.setNewNotification(getNewNotification());
        entivity.setNickName(getNickName());
        entivity.setPayInfo(getPayInfo());
        entivity.setProvince(getProvince());
        entivity.setPwd(getPwd());
        entivity.setRealName(getRealName());
        entivity.setSearchMobile(getSearchMobile());

        return entivity;
    }

    /**
     * Builds a member from a friend with the same 27 copies as setGroupFriendEntivity plus role;
     * type and belongGroupId stay 0, silence stays "0", and remark and groupHead stay null until
     * set.
     */
    public GroupFriendEntivity(ImFriendEntivity entivity){
        setMobile(entivity.getMobile());
        setYxId(entivity.getYxId());
        setName(entivity.getName());
        setReceiveTip(entivity.getReceiveTip());
        setUid(entivity.getUserId());
        setMarkName(entivity.getMarkName());
        setSign(entivity.getSign());
        setBirthday(entivity.getBirthday());
        setCity(entivity.getCity());
        setCreateTime(entivity.getCreateTime());
        setCurrentid(entivity.getCurrentid());
        setDetail(entivity.getDetail());
        setDistrict(entivity.getDistrict());
        setHeadUrl(entivity.getHeadUrl());
        setIsBlack(entivity.getIsBlack());
        setIsOnline(entivity.getIsOnline());
        setMail(entivity.getMail());
        setNeedAuth(entivity.getNeedAuth());
        setNewNotification(entivity.getNewNotification());
        setPayInfo(entivity.getPayInfo());
        setProvince(entivity.getProvince());
        setPwd(entivity.getPwd());
        setRealName(entivity.getRealName());
        setSearchMobile(entivity.getSearchMobile());
        setSex(entivity.getSex());
        setStatus(entivity.getStatus());
        setNickName(entivity.getNickName());
        setRole(entivity.getRole());
    }
    /**
     * Prints the raw uid rather than getUid, so an unset uid shows as 0 here even though getUid
     * reports the record id.
     */
    @Override
    public String toString() {
        return "GroupFriendEntivity{" +
                "type=" + type +
                ", belongGroupId=" + belongGroupId +
                ", uid=" + uid +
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
                ", pwd='" + pwd + '\'' +
                ", searchMobile='" + searchMobile + '\'' +
                ", realName='" + realName + '\'' +
                ", groupHead=" + Arrays.toString(groupHead) +
                ", payInfo='" + payInfo + '\'' +
                ", currentid=" + currentid +
                ", role='" + role + '\'' +
                ", silence='" + silence + '\'' +
                '}';
    }
}
