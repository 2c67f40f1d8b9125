/*
 * Stores one chat group's settings and state as a Sugar ORM record, with accessors that only copy
 * values in and out. State values such as ban_status, isDismiss, joinStatus and speakStatus are
 * Strings, so they hold whatever text they are given, with no range check. The group id and
 * creator id are boxed Longs and may be null. The class is Serializable, so a whole group can be
 * written through Java serialization.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;
import java.util.List;

public class ImGroupEntivity extends SugarRecord implements java.io.Serializable {

    private String answer;
    private String ban_status;
    private String createTime;
    /**
     * Boxed, so it stays null until set, and unboxing it to a long would then throw
     * NullPointerException.
     */
    private Long createrId;
    private String descriptions;
    private String detail;
    private String expire;
    /**
     * The fail and ok lists have getters but no setters here, so they get values only by
     * reflection, as a JSON or ORM mapper fills them.
     */
    private List<String> fail;
    private String fee;
    /**
     * Same null rule as createrId: a record never given a group id returns null from getGroupId.
     */
    private Long groupId;
    private String headUrl;
    private String isDismiss;
    private String joinStatus;
    private String level;
    private String markName;
    private String name;
    private List<String> ok;
    private String prohibitAddEach;
    private String qid;
    private String question;
    private Integer receiveTip = 1; // tips on (0: do-not-disturb) for a record made without the server's answer
    private String speakStatus;
    /**
     * Has a setter but no getter, so nothing in this class reads it back, yet it still goes to
     * Sugar's table and into Java serialization.
     */
    private Long currentid;

    public String getAnswer() {
        return answer;
    }

    public String getBan_status() {
        return ban_status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getCreaterId() {
        return createrId;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getDetail() {
        return detail;
    }

    public String getExpire() {
        return expire;
    }

    public List<String> getFail() {
        return fail;
    }

    public String getFee() {
        return fee;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsDismiss() {
        return isDismiss;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public String getLevel() {
        return level;
    }

    public String getMarkName() {
        return markName;
    }

    public String getName() {
        return name;
    }

    public List<String> getOk() {
        return ok;
    }

    public String getProhibitAddEach() {
        return prohibitAddEach;
    }

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Returns the boxed value, which starts at 1 but becomes null after setReceiveTip(null).
     */
    public Integer getReceiveTip() {
        return receiveTip;
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBan_status(String ban_status) {
        this.ban_status = ban_status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(Long createrId) {
        this.createrId = createrId;
    }

    public void setCurrentid(Long currentid) {
        this.currentid = currentid;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsDismiss(String isDismiss) {
        this.isDismiss = isDismiss;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProhibitAddEach(String prohibitAddEach) {
        this.prohibitAddEach = prohibitAddEach;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Accepts any Integer, null included, with no range check.
     */
    public void setReceiveTip(Integer receiveTip) {
        this.receiveTip = receiveTip;
    }

    public void setSpeakStatus(String speakStatus) {
        this.speakStatus = speakStatus;
    }

    /**
     * Primitive, so it reads false on a new record until setIsshowname(true) is called.
     */
    private boolean isshowname;

    public boolean isshowname() {
        return isshowname;
    }

    public void setIsshowname(boolean isshowname) {
        this.isshowname = isshowname;
    }
}
