/*
 * Sugar ORM row pairing a user (avatar, nickname, numeric userId) with a store (numeric storeId,
 * logo, name), with every field Gson-exposed.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class ShopServerEntity extends SugarRecord {

    @Expose
    private String avatar;

    @Expose
    private String nickName;

    /**
     * storeId and userId are primitive longs, so a Gson payload missing either leaves 0 rather
     * than null.
     */
    @Expose
    private long storeId;

    /**
     * storeLogo and avatar hold image references as strings; nothing here validates them.
     */
    @Expose
    private String storeLogo;

    @Expose
    private String storeName;

    @Expose
    private long userId;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
