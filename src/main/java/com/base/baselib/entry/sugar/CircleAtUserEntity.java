package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class CircleAtUserEntity extends SugarRecord {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
