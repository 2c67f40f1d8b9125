/*
 * Sugar ORM row storing one content string.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class CommonEntity extends SugarRecord {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sugar ORM creates instances through this empty constructor when it loads rows.
     */
    public CommonEntity() {
    }

    public CommonEntity(String content) {
        this.content = content;
    }
}
