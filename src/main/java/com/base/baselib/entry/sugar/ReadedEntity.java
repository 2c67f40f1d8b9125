/*
 * Sugar ORM row pairing a message id string, msgid, with a belongTo string; both are Gson-exposed
 * and the class adds only plain accessors.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class ReadedEntity extends SugarRecord {

    @Expose
    private String belongTo;
    @Expose
    private String msgid;

    public String getBelongTo() {
        return belongTo;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
