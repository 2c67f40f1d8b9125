/*
 * Holds one category record as plain mutable fields, with one getter and one setter for each
 * field. No method checks, converts or links values. Parent and child relations exist only as the
 * numbers in parentId, hasChild and level, which the caller reads and interprets.
 */
package com.base.baselib.entry.reliable;

public class ReliableCategoryBean {
    private String code;

    private String createTime;

    /**
     * Kept as an int rather than a boolean, and nothing here limits it to 0 or 1. A bean whose
     * value was never set reads as 0.
     */
    private int hasChild;

    private int id;

    private String image;

    /**
     * isDel, isHot and isStop are raw ints with a default of 0, like hasChild, and no method here
     * interprets their values.
     */
    private int isDel;

    private int isHot;

    private int isStop;

    private int lastUpdateUserId;

    private int level;

    private String name;

    /**
     * Only the parent's number is stored, not a reference to it. Finding the parent means looking
     * up another bean whose id equals this value.
     */
    private int parentId;

    private int sortNum;

    private String updateTime;

    /**
     * The only boolean field, so a new bean starts unselected. Its accessors are isSelect and
     * setSelect, so bean-style introspection sees the property as select rather than isSelect.
     */
    private boolean isSelect;

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHasChild() {
        return hasChild;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsStop() {
        return isStop;
    }

    public int getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public void setLastUpdateUserId(int lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
