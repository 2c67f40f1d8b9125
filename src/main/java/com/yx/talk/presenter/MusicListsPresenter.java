/*
 * Runs a music search through the model and hands the result or the ApiException to the attached
 * view, without any loading indicator. The search type passed in is kept and returned alongside
 * the result, so the view can tell which query the data belongs to.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MusicListsContract;
import com.yx.talk.model.MusicListsModel;

public class MusicListsPresenter extends BasePresenter<MusicListsContract.View> implements MusicListsContract.Presenter {

    private MusicListsContract.Model model;

    public MusicListsPresenter() {
        this.model = new MusicListsModel();
    }

    @Override
    public void queryMusic(String keyword,final int type) {
        // With no attached view the request is never started.
        if (!isViewAttached()) return;
        model.queryMusic(keyword,type)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MusicsEntivity>() {
                    @Override
                    protected void onSuccess(MusicsEntivity entivity) {
                        // type comes from the caller, not from the response.
                        mView.onSuccess(entivity,type);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }
                });
    }
}
