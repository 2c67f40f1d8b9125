/*
 * Sends a feed visibility setting for one user and feed to SetCircleComplaintModel and reports the
 * outcome back to the view. The loading indicator is shown before the request and hidden in both
 * callbacks. Nothing is sent when no view is attached.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SetCircleComplaintContract;
import com.yx.talk.model.SetCircleComplaintModel;

/**
 * 朋友圈设置
 */
public class SetCircleComplaintPresenter extends BasePresenter<SetCircleComplaintContract.View> implements SetCircleComplaintContract.Presenter {

    private SetCircleComplaintContract.Model mModel;

    public SetCircleComplaintPresenter() {
        mModel = new SetCircleComplaintModel();
    }

    @Override
    public void setFeedAuth(String userId, final String feedId, final String priv, final String direct) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setFeedAuth(userId, feedId, priv, direct)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.<ValidateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // Here hideLoading runs before the view callback in both branches, the
                        // reverse of the order in the balance callbacks of SendRedPTPresenter.
                        mView.hideLoading();
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.hideLoading();
                        mView.onSuccess(data, priv, direct);
                    }
                });
    }
}
