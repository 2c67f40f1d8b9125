/*
 * A paged follow list with the same shape as VideoFanContract: user id, keyword and page go in,
 * and onFollowsSuccess receives the page back beside the VideoFollowsEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface VideoFollowsContract {
    interface Model {
        Observable<VideoFollowsEntivity> getFollows(String userId, String keyword, int page);

    }

    interface View extends IBaseView {
        void onFollowsSuccess(VideoFollowsEntivity videoFollowsEntivity, int page);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        /**
         * page is an int here, while WorkContract passes its page as a String.
         */
        void getFollows(String userId, String keyword, int page);
    }
}
