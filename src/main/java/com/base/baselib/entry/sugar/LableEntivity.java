/*
 * Stores label rows scoped to an owner through Sugar ORM. The static helpers filter on BELONG_TO,
 * the column Sugar derives from the belongTo field.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;
import java.util.List;

public class LableEntivity extends SugarRecord implements java.io.Serializable {

    private String friendIds;
    private String lableId;
    private String lableName;
    private String belongTo;

    public String getFriendIds() {
        return friendIds;
    }

    public String getLableId() {
        return lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }

    /**
     * Deletes every label of that owner. A row saved without setBelongTo has BELONG_TO NULL, which
     * "= ?" never matches, so it is neither deleted here nor listed by getAll.
     */
    public static void delAll(String belongTo) {
        deleteAll(LableEntivity.class, "BELONG_TO = ?", belongTo);
    }

    public static List<LableEntivity> getAll(String belongTo) {
        return find(LableEntivity.class, "BELONG_TO = ?", belongTo);
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setFriendIds(String friendIds) {
        this.friendIds = friendIds;
    }
}
