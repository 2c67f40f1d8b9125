/*
 * Sugar ORM row pairing a boxed Long destId with a msgId string, both readable and writable.
 * destId can be null.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class AiteEntivity extends SugarRecord {

    private Long destId;
    private String msgId;

    public Long getDestId() {
        return destId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setDestId(Long destId) {
        this.destId = destId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
