/*
 * Receives a VideoFollowsEntivity with the page it belongs to on success, or an ApiException on
 * error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VideoFollowsListView extends BaseView {
    void onFollowsSuccess(VideoFollowsEntivity videoFollows, int page);

    void onError(ApiException e);

}
