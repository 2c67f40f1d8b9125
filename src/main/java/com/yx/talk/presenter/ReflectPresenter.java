/*
 * Passes a wallet screen's three requests (balance lookup, pay-password check and withdrawal) from
 * the view to the model and reports each outcome back to the view. Each method returns at once if
 * no view is attached. Otherwise it takes the model's observable, applies the RxScheduler
 * Obs_io_main transformer and binds the subscription to the view through bindAutoDispose. It then
 * sends either the result or the ApiException to the matching view callback. The three methods
 * share one model instance and keep no other state.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ReflectContract;
import com.yx.talk.model.ReflectModel;

public class ReflectPresenter extends BasePresenter<ReflectContract.View>  implements ReflectContract.Presenter {

    /**
     * Created with the presenter and reused by every request, so all calls go through the same
     * ReflectModel.
     */
    private ReflectContract.Model mModel=new ReflectModel();
    @Override
    public void getBalance(String userId) {
        // mView is used in the chain and callbacks below, so a request is not started at all while
        // detached, and no callback is fired.
        if (!isViewAttached()) {
            return;
        }
        mModel.getBalance(userId)
                .compose(RxScheduler.<String>Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // Only ApiException errors reach here. The balance result is passed on as
                        // a raw String.
                        mView.onGetBalanceError(ex);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.onGetBalanceSuccess(data);
                    }
                });
    }

    /**
     * The pwd that was checked is handed back with the success result, so the view receives the
     * same value that was validated.
     */
    @Override
    public void validatePayPwd(String pwd, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mModel.validatePayPwd(pwd,userId)
                .compose(RxScheduler.<CheckCodeOnly>Obs_io_main())
                .as(mView.<CheckCodeOnly>bindAutoDispose())
                .subscribe(new AbsAPICallback<CheckCodeOnly>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onValidatePayPwdError(ex);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly data) {
                        mView.onValidatePayPwdSuccess(data,pwd);
                    }
                });
    }

    /**
     * Of the three requests, only withdraw shows loading, and both of its callbacks hide it before
     * reporting. payType and name go to the model unchanged.
     */
    @Override
    public void withdraw(String userId, String aliUser, String amount, String payType, String name) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before the request starts, so it stays up while the request is in
        // flight.
        mView.showLoading();
        mModel.withdraw(userId,aliUser,amount,payType,name)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.<ValidateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onWithdrawError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.hideLoading();
                        mView.onWithdrawSuccess(data);
                    }
                } );
    }
}
