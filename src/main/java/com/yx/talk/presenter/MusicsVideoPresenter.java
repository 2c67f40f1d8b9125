/*
 * Fetches a page of music videos through the model, using the page size and page token given by
 * the caller. It then passes the entity or the ApiException to the attached view. No loading
 * indicator is shown, and the type argument is returned unchanged with the result.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MusicsVideoContract;
import com.yx.talk.model.MusicsVideoModel;

public class MusicsVideoPresenter extends BasePresenter<MusicsVideoContract.View> implements MusicsVideoContract.Presenter {

    private MusicsVideoContract.Model mModel;

    public MusicsVideoPresenter() {
        this.mModel = new MusicsVideoModel();
    }

    @Override
    public void getMusics(String pageSize, String pageToken, final int type) {
        // The request is skipped entirely when no view is attached, so no callback is subscribed.
        if (!isViewAttached()) return;
        mModel.getMusics(pageSize,pageToken,type)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MusicVideoEntivity>() {
                    @Override
                    protected void onSuccess(MusicVideoEntivity entivity) {
                        mView.onSuccess(entivity,type);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }
                });
    }
}
