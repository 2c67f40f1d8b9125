/*
 * Declares a paged contract for videos tied to a music id: getMusics takes music id, user id and
 * page, and the View's onSuccess gets the MusicVideoEntivity together with the page it was asked
 * for.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MusicsVideoContract {
    interface View extends IBaseView {
        void onSuccess(MusicVideoEntivity result,int page);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<MusicVideoEntivity> getMusics(String musicId, String userId, int page);
    }

    interface Presenter {
        void getMusics(String musicId, String userId, int page);
    }

}
