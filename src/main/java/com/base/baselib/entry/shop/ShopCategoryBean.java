/*
 * Holds one category record as mutable fields with getters and setters. These cover identity and
 * tree position (id, parentId, level, hasChild), display data (name, image, code), ordering
 * (sortNum), int flags, a rate, and timestamps kept as Strings. An extra boolean, isSelect, sits
 * alongside them and starts false on each new instance.
 */
package com.base.baselib.entry.shop;

public class ShopCategoryBean {

    private String code;
    /**
     * createTime and updateTime are raw Strings with no parsing, so ordering or formatting them is
     * left to the caller.
     */
    private String createTime;
    /**
     * hasChild, isDel, isHot and isStop are ints rather than booleans, so any int value, not just
     * 0 or 1, can be stored; all default to 0.
     */
    private int hasChild;
    private int id;
    private String image;
    private int isDel;
    private int isHot;
    private int isStop;
    private int lastUpdateUserId;
    private int level;
    private String name;
    /**
     * parentId holds another record's id. Nothing here checks that the parent exists or that level
     * agrees with it, and its default of 0 cannot be told apart from an explicit 0.
     */
    private int parentId;
    /**
     * rate is a double defaulting to 0.0 when never set.
     */
    private double rate;
    private int sortNum;
    private String updateTime;
    /**
     * The accessors are isSelect and setSelect, so JavaBeans-based tools see the property as
     * select rather than isSelect.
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

    public double getRate() {
        return rate;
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

    public void setRate(double rate) {
        this.rate = rate;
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
