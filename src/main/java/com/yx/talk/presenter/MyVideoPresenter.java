/*
 * Loads a page of a user's videos of a given type through a VideoListApi model and reports it to a
 * VideoListView together with that type. The request is skipped when no view is attached, and no
 * loading indicator is shown.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.VideoListApi;
import com.yx.talk.contract.VideoListView;
import com.yx.talk.model.WorkModel;

public class MyVideoPresenter extends BasePresenter<VideoListView> {

    /**
     * Assigned in the constructor and reused by every loadMyVideos call.
     */
    private VideoListApi workModel;

    public MyVideoPresenter() {
        workModel = new WorkModel();
    }

    /**
     * type is final so the success callback can return it. Responses for different types can then
     * be told apart by the view.
     */
    public void loadMyVideos(String userId, String page, final int type) {
        if (!isViewAttached()) {
            return;
        }
        // page is passed as a String and reaches getMyVideo unchanged, alongside userId and type.
        workModel.getMyVideo(userId, page, type)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<SmallVideoEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<SmallVideoEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MyVideoPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(SmallVideoEntivity smallVideoEntivity) {
                        MyVideoPresenter.this.view.onSuccess(smallVideoEntivity, type);
                    }
                });
    }


}
