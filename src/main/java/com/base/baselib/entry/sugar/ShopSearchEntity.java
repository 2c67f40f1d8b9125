/*
 * Records one shop search entry as a Sugar ORM row holding the query text, a long time value and
 * the user id, all Gson-exposed. It mirrors ReliableSearchEntity field for field, but Sugar keeps
 * it in a separate table.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class ShopSearchEntity extends SugarRecord {

    @Expose
    private String searchContent;
    @Expose
    private long time;
    @Expose
    private String userId;

    public String getSearchContent() {
        return searchContent;
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
