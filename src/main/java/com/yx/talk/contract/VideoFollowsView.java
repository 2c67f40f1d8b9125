/*
 * Same VideoFollowsEntivity result as the list view, but paired with an int named type instead of
 * a page.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VideoFollowsView extends BaseView {
    void onSuccess(VideoFollowsEntivity videoFollowsEntivity, int type);

    void onError(ApiException e);
}
