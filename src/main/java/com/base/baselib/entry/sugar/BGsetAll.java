/*
 * Persists one bgpath string with its creatid as a Sugar ORM row, read and written only through
 * plain accessors.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class BGsetAll extends SugarRecord {
    private String bgpath;
    private String creatid;

    public String getBgpath() {
        return bgpath;
    }

    public void setBgpath(String bgpath) {
        this.bgpath = bgpath;
    }

    public String getCreatid() {
        return creatid;
    }

    public void setCreatid(String creatid) {
        this.creatid = creatid;
    }
}
