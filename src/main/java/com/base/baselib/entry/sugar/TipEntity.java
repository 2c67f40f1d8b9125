/*
 * Stores a tip between two users as a Sugar ORM row and wraps Sugar's static queries for it.
 * userId, destId and destType are Gson-exposed, while belongTo is not. delAll and getAll filter by
 * belongTo, and getTopTip looks up a row by the user pair and the type.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

public class TipEntity extends SugarRecord implements Serializable {

    @Expose
    private String userId;
    @Expose
    private String destId;
    @Expose
    private int destType;

    private String belongTo;

    public TipEntity() {
    }

    public String getBelongTo() {
        return belongTo;
    }

    public String getDestId() {
        return destId;
    }

    public int getDestType() {
        return destType;
    }

    public String getUserId() {
        return userId;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * destId is the second argument and userId the third, which differs from the order the fields
     * are declared in.
     */
    public TipEntity(String belongTo, String destId, String userId, int destType) {
        this.belongTo = belongTo;
        this.userId = userId;
        this.destId = destId;
        this.destType = destType;
    }


    public static void delAll(String belongTo){
        // BELONG_TO is the upper snake-case column name that Sugar ORM derives from the belongTo
        // field.
        deleteAll(TipEntity.class,"BELONG_TO = ?",belongTo);
    }

    public static List<TipEntity> getAll(String belongTo){
        return find(TipEntity.class,"BELONG_TO = ?",belongTo);
    }

    public static TipEntity getTopTip(String myId , String destId , int destType){
        // Converts destType to its decimal text, e.g. 2 becomes "2", and delegates to the string
        // overload.
        return getTopTip(myId , destId , ""+destType);
    }

    // Matches the tip in either direction between the two users
    public static TipEntity getTopTip(String myId, String destId , String destType){
        List<TipEntity> tipEntities = find(TipEntity.class,"(( user_id=? and dest_id=? ) or ( user_id=? and dest_id=? )) and dest_type=?",myId ,destId,destId,myId,""+destType);
        // Returns the first match in the order the query yields it, or null when find gives null
        // or an empty list.
        if (tipEntities!=null&&tipEntities.size()>0){
            return tipEntities.get(0);
        }
        return null;
    }
}
