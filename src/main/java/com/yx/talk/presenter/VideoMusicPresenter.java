/*
 * Deletes music entries and loads a user's music list through the MyMusicService model for a
 * MusicView. Both methods return when no view is attached, show no loading indicator, and send
 * failures to the shared onError.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MusicView;
import com.yx.talk.contract.MyMusicService;
import com.yx.talk.model.VideoMusicModel;

public class VideoMusicPresenter extends BasePresenter<MusicView> {
    private MyMusicService model = new VideoMusicModel();

    /**
     * Success goes to onDelMusicSuccess with the server's ValidateEntivity.
     */
    public void deleteMusic(String musicId) {
        if (!isViewAttached()) return;
        model.delMusic(musicId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.onDelMusicSuccess(validateEntivity);
                    }
                });

    }


    /**
     * page is passed as a string and type as an int. type is returned alongside the MusicsEntivity
     * in onSuccess, so a view that loads several types can tell which list a reply belongs to.
     */
    public void loadMyMusic(String page, int type) {
        if (!isViewAttached()) return;
        model.getMyMusic(page,type).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<MusicsEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(MusicsEntivity musicEntivity) {
                        view.onSuccess(musicEntivity,type);
                    }
                });

    }


}
