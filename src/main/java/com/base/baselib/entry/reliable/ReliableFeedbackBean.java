/*
 * Read-only feedback record with id, title, category, content, images and createTime strings. It
 * is Serializable, so it can pass whole through Java serialization.
 */
package com.base.baselib.entry.reliable;

public class ReliableFeedbackBean implements java.io.Serializable {

    private String category;
    private String content;
    private String createTime;
    private String images;
    private String title;

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    private String id;

    public String getId() {
        return id;
    }
}
