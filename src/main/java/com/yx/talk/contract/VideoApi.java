package com.yx.talk.contract;

import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;

import io.reactivex.Observable;

/**
 * Declares video calls: a list fetch keyed by pageSize, a comment lookup, and a praise action.
 */
public interface VideoApi {
    Observable<SmallVideoEntivity> getVideoLists(String pageSize, String userId);
    Observable<VideoCommentEntivity> getCommons(String articleid, String clientid);
    /**
     * commentid and replyuserid are sent along with articleid, type and clientid, all as Strings.
     */
    Observable<ValidateEntivity> dcPraise(String articleid, String type, String clientid, String commentid, String replyuserid);
}
