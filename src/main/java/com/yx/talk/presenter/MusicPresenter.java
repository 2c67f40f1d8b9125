/*
 * Adds a music entry through a SendMusicModel and reports to a SimpleResultView2. The single
 * method checks that a view is attached and subscribes with RxSchedulers.applySchedulers() and the
 * view's bindAutoDispose. It passes errors and results straight to onError and onSuccess.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.MusicAddService;
import com.yx.talk.contract.SimpleResultView2;
import com.yx.talk.model.SendMusicModel;

public class MusicPresenter extends BasePresenter<SimpleResultView2> {

    /**
     * Created once with the presenter, and addMusic is its only user.
     */
    private MusicAddService model = new SendMusicModel();


    /**
     * Adds a music post. musicSource, musicAuthor and musicTime are strings forwarded unchanged. No
     * loading indicator is shown, and results go to the generic onSuccess and onError.
     */
    public void addMusic(String musicUrl, String musicText, String musicSource, String musicAuthor, String openStatus, String musicTime, String musicImages, String musicType) {

        if (!isViewAttached()) return;

        // All eight arguments are Strings passed by position, so their order must match the
        // model's signature exactly. A swap would compile and go unnoticed.
        model.addMusic(musicUrl, musicText, musicSource, musicAuthor, openStatus, musicTime, musicImages, musicType)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.onSuccess(entivity);
                    }
                });
    }


}
