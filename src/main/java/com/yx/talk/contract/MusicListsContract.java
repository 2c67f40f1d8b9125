/*
 * Declares a paged music query: queryMusic takes a music id and a page, the Model yields
 * MusicsEntivity, and onSuccess receives the result together with that page so a screen can place
 * it in the list.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MusicListsContract {
    interface View extends IBaseView {
        void onSuccess(MusicsEntivity result, int page);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<MusicsEntivity> queryMusic(String musicId, int page);
    }

    interface Presenter {
        void queryMusic(String musicId, int page);
    }

}
