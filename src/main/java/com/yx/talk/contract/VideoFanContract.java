/*
 * A paged fan list: getFans takes a user id, a keyword and a page number, and onSuccess receives
 * the page back with the VideoFollowsEntivity result.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface VideoFanContract {
    interface Model {
        Observable<VideoFollowsEntivity> getFans(String userId, String keyword, int page);

    }

    interface View extends IBaseView {
        /**
         * Shares the VideoFollowsEntivity type with VideoFollowsContract.
         */
        void onSuccess(VideoFollowsEntivity videoFollowsEntivity, int page);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void getFans(String userId, String keyword, int page);
    }
}
