/*
 * Holds one contact row stored through Sugar ORM, which maps each field to a column of the class's
 * table. It has no setters or constructor, so its fields get values only by reflection, as when
 * Sugar loads rows.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ContactBean extends SugarRecord {

    private String headUrl;
    private String isFriend;
    private String markName;
    private String mobile;
    private String nickName;
    private String yxId;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getMarkName() {
        return markName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getYxId() {
        return yxId;
    }
}
