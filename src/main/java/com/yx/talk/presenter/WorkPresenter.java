/*
 * Loads a page of the user's own videos through the model and passes the result or the
 * ApiException to the view, skipping the request when no view is attached.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.WorkContract;
import com.yx.talk.model.WorkModel;

public class WorkPresenter extends BasePresenter<WorkContract.View> implements WorkContract.Presenter {

    private WorkContract.Model model;

    public WorkPresenter() {
        this.model = new WorkModel();
    }

    /**
     * type is final so the success callback can capture it and pass it back with the result,
     * letting the view match a response to the kind of request it made; page is passed on
     * unchanged as a String.
     */
    @Override
    public void getMyVideo(String userId, String page, final int type) {
        if (!isViewAttached()) return;
        model.getMyVideo(userId, page, type)
                .compose(RxScheduler.<SmallVideoEntivity>Obs_io_main())
                .as(mView.<SmallVideoEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<SmallVideoEntivity>() {
                    @Override
                    protected void onSuccess(SmallVideoEntivity entivity) {
                        mView.onSuccess(entivity,type);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        // Unlike success, the error carries no type, so from this call alone the
                        // view cannot tell which kind of request failed.
                        mView.onError(ex);
                    }
                });
    }
}
