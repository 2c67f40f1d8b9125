/*
 * Sugar ORM row holding userId and userName. @Expose marks both for a Gson built to include only
 * annotated fields.
 */
package com.base.baselib.entry.sugar;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class CircleAtUserEntity extends SugarRecord implements java.io.Serializable {

    @Expose
    private String userId;
    @Expose
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
