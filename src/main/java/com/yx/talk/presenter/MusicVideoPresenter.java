/*
 * Loads a page of videos for a music item through a MusicVideoService model and reports it, with
 * the requested page, to a MusicVideoView. Nothing is sent when no view is attached, and no
 * loading indicator is used.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MusicVideoService;
import com.yx.talk.contract.MusicVideoView;
import com.yx.talk.model.MusicsVideoModel;

public class MusicVideoPresenter extends BasePresenter<MusicVideoView> {


    private MusicVideoService musicsVideoModel;

    public MusicVideoPresenter() {
        musicsVideoModel = new MusicsVideoModel();
    }

    /**
     * page is captured as final and echoed in onSuccess, so a result for page 3 arrives with 3
     * beside it; actvideoid and musicid go to getMusics unchanged.
     */
    public void loadMusicVideos(String actvideoid, String musicid, final int page) {
        if (!isViewAttached()) {
            return;
        }
        musicsVideoModel.getMusics(actvideoid, musicid, page)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<MusicVideoEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<MusicVideoEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MusicVideoPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(MusicVideoEntivity musicVideoEntivity) {
                        MusicVideoPresenter.this.view.onSuccess(musicVideoEntivity, page);
                    }
                });
    }


}
