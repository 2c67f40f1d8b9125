/*
 * Fetches one page of fans for a VideoFollowsView through VideoFanModel and echoes the page number
 * back with the result, so the view knows which page arrived.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FansApi;
import com.yx.talk.contract.VideoFollowsView;
import com.yx.talk.model.VideoFanModel;

public class VideoFanPresenter extends BasePresenter<VideoFollowsView> {
    private FansApi model = new VideoFanModel();

    public VideoFanPresenter() {
    }

    public void getFans(String sign,String mine,final int page) {
        if (!isViewAttached()) {
            return;
        }
        // page goes to the model as an int. Errors carry only the exception, so the failed page
        // number is not passed back.
        model.getFans(sign,mine,page).compose(RxSchedulers.<VideoFollowsEntivity>ioMain()).as(view.<VideoFollowsEntivity>bindAutoDispose()).subscribe(new ErrorObserver<VideoFollowsEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onError(e);

            }

            @Override
            protected void onSuccess(VideoFollowsEntivity entivity) {
                view.onSuccess(entivity,page);
            }
        });

    }
}
