/*
 * Declares a paged video-list contract: getPraiseVideos takes user id, token and page, and the
 * View's onSuccess receives the SmallVideoEntivity with that page number, so a screen can tell
 * which page a result belongs to.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface LikeContract {
    interface View extends IBaseView {
        void onSuccess(SmallVideoEntivity entivity, int page);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<SmallVideoEntivity> getPraiseVideos(String userId, String token, int page);


    }

    interface Presenter {

        void getPraiseVideos(String userId, String token, int page);
    }
}
