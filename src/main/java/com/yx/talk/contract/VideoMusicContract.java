/*
 * A user's music list is loaded by page, and one track is deleted by music_id. The page returns in
 * onSuccess with the MusicsEntivity. onDelMusicSuccess gets only the ValidateEntivity, not the id
 * that was removed.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface VideoMusicContract {
    interface Model {
        Observable<MusicsEntivity> getMyMusic(String userId, int page);
        /**
         * Unlike getMyMusic, delMusic takes no user id.
         */
        Observable<ValidateEntivity> delMusic(String music_id);

    }

    interface View extends IBaseView {
        void onSuccess( MusicsEntivity musicsEntivity, int page);
        void onDelMusicSuccess( ValidateEntivity validateEntivity);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void getMyMusic(String userId, int page);
        void delMusic(String music_id);
    }
}
