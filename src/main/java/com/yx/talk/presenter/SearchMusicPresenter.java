/*
 * Searches music by a text query through a MusicApi model and hands the matching list of
 * MusicsEntivity.ListBean items to a MusicView2. The search is skipped when no view is attached,
 * and a loading indicator surrounds the request, hidden again in both callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MusicApi;
import com.yx.talk.contract.MusicView2;
import com.yx.talk.model.SearchMusicModel;

import java.util.List;

public class SearchMusicPresenter extends BasePresenter<MusicView2> {

    private MusicApi searchMusicModel;

    public SearchMusicPresenter() {
        searchMusicModel = new SearchMusicModel();
    }

    public void searchMusic(String str) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The stream yields the list directly rather than a wrapping entity, and the list reaches
        // onSuccess as received.
        searchMusicModel.searchMusic(str)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<List<MusicsEntivity.ListBean>>bindAutoDispose())
                .subscribe(new ErrorObserver<List<MusicsEntivity.ListBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        SearchMusicPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(List<MusicsEntivity.ListBean> list) {
                        view.hideLoading();
                        SearchMusicPresenter.this.view.onSuccess(list);
                    }
                });
    }


}
