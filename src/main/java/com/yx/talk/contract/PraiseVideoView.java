package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * onSuccess receives an int pages count next to the video entity, and failures arrive in onError.
 */
public interface PraiseVideoView extends BaseView {
    void onSuccess(SmallVideoEntivity entivity,int pages);
    void onError(ApiException e);
}
