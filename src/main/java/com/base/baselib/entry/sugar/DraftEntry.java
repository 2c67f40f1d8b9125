/*
 * Keeps unsent message text as Sugar ORM rows keyed by a destination id and an owner string:
 * getDraft looks up a row by that pair, and setDraft reuses the row it finds or creates a new one
 * before saving.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

public class DraftEntry extends SugarRecord implements Serializable {

    private String msgString;

    private Long destId;

    private String belongTo;

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }

    public void setDestId(Long destId) {
        this.destId = destId;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    public Long getDestId() {
        return destId;
    }
    public String getBelongTo() {
        return belongTo;
    }

    public String getMsgString() {
        return msgString;
    }

    public static DraftEntry getDraft(long destId,String belongTo){
        // Sugar maps destId and belongTo to the DEST_ID and BELONG_TO columns; destId becomes text
        // through "" + destId, so 42 turns into "42", because find takes string arguments.
        List<DraftEntry> entry = DraftEntry.find(DraftEntry.class,"DEST_ID = ? and BELONG_TO = ?","" + destId,belongTo);

        // No match returns null; if several rows share the pair, only the first one found is
        // returned.
        if(entry != null && entry.size() > 0){
            return entry.get(0);
        }else{
            return null;
        }
    }
    // each destination keeps a single draft per account
    public static void setDraft(long destId,String belongTo,String msg){
        DraftEntry entry = getDraft(destId,belongTo);
        if(entry == null){
            entry = new DraftEntry();
        }
        entry.setDestId(destId);
        entry.setBelongTo(belongTo);
        entry.setMsgString(msg);
        // Updates the row that was found, or inserts the new one.
        entry.save();

    }
}
