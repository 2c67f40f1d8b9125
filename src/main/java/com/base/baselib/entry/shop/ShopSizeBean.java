/*
 * Record holding ids, a name, a unit, three int flags, a segements string, string timestamps and a
 * list of ShopSizeItemBean entries. Each accessor reads or overwrites one field with no checks,
 * and the list is stored by reference.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopSizeBean {
    private String createTime;
    private int id;
    /**
     * isGeneric, isNumeric and isSearching are ints, not booleans. The class gives their values no
     * meaning, and each reads 0 when unset.
     */
    private int isGeneric;
    private int isNumeric;
    private int isSearching;
    private String name;
    /**
     * A single string, spelled this way in both its field and its accessors; any splitting of it
     * is left to callers.
     */
    private String segements;
    /**
     * Null until setSizeList is called; getSizeList returns the stored list, not a copy.
     */
    private List<ShopSizeItemBean> sizeList;
    /**
     * spgId, sppNo, storeId and userId are stored as given; nothing here checks them against each
     * other.
     */
    private int spgId;
    private String sppNo;
    private int storeId;
    private String unit;
    private String updateTime;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsGeneric() {
        return isGeneric;
    }

    public int getIsNumeric() {
        return isNumeric;
    }

    public int getIsSearching() {
        return isSearching;
    }

    public String getName() {
        return name;
    }

    public String getSegements() {
        return segements;
    }

    public List<ShopSizeItemBean> getSizeList() {
        return sizeList;
    }

    public int getSpgId() {
        return spgId;
    }

    public String getSppNo() {
        return sppNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGeneric(int isGeneric) {
        this.isGeneric = isGeneric;
    }

    public void setIsNumeric(int isNumeric) {
        this.isNumeric = isNumeric;
    }

    public void setIsSearching(int isSearching) {
        this.isSearching = isSearching;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSegements(String segements) {
        this.segements = segements;
    }

    public void setSizeList(List<ShopSizeItemBean> sizeList) {
        this.sizeList = sizeList;
    }

    public void setSpgId(int spgId) {
        this.spgId = spgId;
    }

    public void setSppNo(String sppNo) {
        this.sppNo = sppNo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
