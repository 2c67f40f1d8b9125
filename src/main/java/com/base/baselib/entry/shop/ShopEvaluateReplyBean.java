/*
 * Read-only reply record with userName, headUrl, content and commentDate strings. The date stays
 * as text, so any ordering or formatting is left to callers.
 */
package com.base.baselib.entry.shop;

public class ShopEvaluateReplyBean {

    private String commentDate;
    private String content;
    private String headUrl;
    private String userName;

    public String getCommentDate() {
        return commentDate;
    }

    public String getContent() {
        return content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserName() {
        return userName;
    }
}
