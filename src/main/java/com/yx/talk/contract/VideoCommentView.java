/*
 * Callbacks for paged video comments and video lists, each delivered with its int page, plus a
 * praise result and one error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VideoCommentView extends BaseView{
    void onCommentsList(VideoCommentEntivity data, int page);
    void onVideoLists(SmallVideoEntivity data, int page);
    void onDcPraiseSuccess(ValidateEntivity data );
    void onError(ApiException e);
}
