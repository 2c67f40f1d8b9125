/*
 * Holds a comment id and an info string, both read through getters.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;

public class DynamicCommentBean {

    private String commentId;
    private String info;

    public String getCommentId() {
        return commentId;
    }

    public String getInfo() {
        return info;
    }
}
