/*
 * One notice with id, title, content and creation time as text; Serializable, so a single notice
 * can be passed whole.
 */
package com.base.baselib.entry;

public class NoticeBean implements java.io.Serializable {

    private String content;
    private String createTime;
    private String id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
