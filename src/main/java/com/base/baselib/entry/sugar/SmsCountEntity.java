/*
 * Stores a count with a timestamp and an SMS type as a Sugar ORM record. All three are primitives,
 * so an unset one reads 0, and smsType can be set but not read here.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class SmsCountEntity extends SugarRecord {

    private int count;
    private long time;
    private int smsType;

    public int getCount() {
        return count;
    }

    public long getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
