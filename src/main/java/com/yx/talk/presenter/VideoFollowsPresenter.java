/*
 * Fetches one page of follows for a VideoFollowsListView through VideoFollowsModel. The flow is
 * the same as in VideoFanPresenter, but with a different model and a different success callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.VideoFollowsListView;
import com.yx.talk.contract.VideoFollowsService;
import com.yx.talk.model.VideoFollowsModel;

public class VideoFollowsPresenter extends BasePresenter<VideoFollowsListView> {
    private VideoFollowsService model = new VideoFollowsModel();

    /**
     * No attached view means no request. page is sent as an int and returned with
     * onFollowsSuccess, while errors go to onError with the exception alone.
     */
    public void getFollows(String sign,String mine,final int page) {
        if (!isViewAttached()) {
            return;
        }
        model.getFollows(sign,mine,page).compose(RxSchedulers.<VideoFollowsEntivity>ioMain()).as(view.<VideoFollowsEntivity>bindAutoDispose()).subscribe(new ErrorObserver<VideoFollowsEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onError(e);

            }

            @Override
            protected void onSuccess(VideoFollowsEntivity entivity) {
                view.onFollowsSuccess(entivity,page);

            }
        });
    }


}
