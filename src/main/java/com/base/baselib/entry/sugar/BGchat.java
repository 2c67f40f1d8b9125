/*
 * Persists a bgchat string together with a sessionid and a creatid as a Sugar ORM row; the
 * accessors only read and write the fields, which are declared below them but are stored as
 * columns like the first one.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class BGchat extends SugarRecord {
    private String bgchat;

    public String getBgchat() {
        return bgchat;
    }

    public void setBgchat(String bgchat) {
        this.bgchat = bgchat;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getCreatid() {
        return creatid;
    }

    public void setCreatid(String creatid) {
        this.creatid = creatid;
    }

    private String sessionid;
    private String creatid;


}
