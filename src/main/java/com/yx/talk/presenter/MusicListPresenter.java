/*
 * Queries a page of music by keyword through a MusicQueryService model and passes the result,
 * tagged with its page number, to a MusicListView. The request is skipped when no view is
 * attached, and it runs without a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MusicListView;
import com.yx.talk.contract.MusicQueryService;
import com.yx.talk.model.MusicListsModel;

public class MusicListPresenter extends BasePresenter<MusicListView> {


    private MusicQueryService musicListModel;

    public MusicListPresenter() {
        musicListModel = new MusicListsModel();
    }

    /**
     * page is final so the success callback can hand it back with the result, letting the view
     * match each response to the page it asked for.
     */
    public void loadMusicList(String keyword, final int page) {
        if (!isViewAttached()) {
            return;
        }
        musicListModel.queryMusic(keyword, page)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<MusicsEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<MusicsEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MusicListPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(MusicsEntivity musicsEntivity) {
                        MusicListPresenter.this.view.onSuccess(musicsEntivity, page);
                    }
                });
    }

}
