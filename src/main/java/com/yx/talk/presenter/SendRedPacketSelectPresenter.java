/*
 * Loads a user's balance as a String for a StringResultView through SendRedPacketSelectModel as
 * BalanceApi. loadBalance returns if no view is attached, shows loading, and subscribes to the
 * model's observable with RxSchedulers.applySchedulers() and bindAutoDispose(). It hides loading
 * before passing the string or ApiException to the view's generic onSuccess or onError.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.BalanceApi;
import com.yx.talk.contract.StringResultView;
import com.yx.talk.model.SendRedPacketSelectModel;

public class SendRedPacketSelectPresenter extends BasePresenter<StringResultView> {

    /**
     * A single model instance, seen only through its getBalance call.
     */
    private BalanceApi model = new SendRedPacketSelectModel();

    public void loadBalance(String userId) {
        if (!isViewAttached())
            return;
        view.showLoading();
        model.getBalance(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    // Unlike SendRedPacketPresenter.loadBalance, hideLoading runs before the view
                    // callback in both branches, so the indicator is gone when the view handles
                    // the result.
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(String value) {
                        view.hideLoading();
                        view.onSuccess(value);
                    }
                });
    }
}
