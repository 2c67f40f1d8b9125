package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class CircleAtUserEntity extends SugarRecord implements java.io.Serializable {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
