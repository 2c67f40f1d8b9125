/*
 * Uploads a music entry: addMusic passes eight descriptive fields to the model and reports the
 * ValidateEntivity or the ApiException to the attached view. No loading indicator is shown.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SendMusicContract;
import com.yx.talk.model.SendMusicModel;

public class SendMusicPresenter extends BasePresenter<SendMusicContract.View> implements SendMusicContract.Presenter {
    /**
     * Created in the constructor and reused for every addMusic call.
     */
    private SendMusicContract.Model mModel;

    public SendMusicPresenter() {
        mModel = new SendMusicModel();
    }

    @Override
    public void addMusic(String musicUrl, String musicText, String musicSource,
                         String musicAuthor, String openStatus, String musicTime,
                         String musicImages, String musicType) {
        // Without an attached view the upload is not sent at all.
        if (!isViewAttached()) return;
        // All eight values are forwarded as strings in the same order. None is checked or
        // converted here, so empty or malformed values reach the model as given.
        mModel.addMusic(musicUrl, musicText, musicSource, musicAuthor, openStatus, musicTime, musicImages, musicType)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.<ValidateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.onError(apiException);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.onSuccess(validateEntivity);
                    }
                });
    }
}
