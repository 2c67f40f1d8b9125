/*
 * Drives two money operations through one MoneyPayApi model: loading an amount for a user, and
 * paying an amount to a destination with a pay password. Each method returns at once when no view
 * is attached, then subscribes to the model's stream bound to the view with bindAutoDispose. Each
 * operation reports to its own pair of callbacks. Only payMoney shows and hides a loading
 * indicator; loadMoney reports straight through the ongetmoney callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MoneyPayApi;
import com.yx.talk.contract.MoneyPayView;
import com.yx.talk.model.AmoutModel;

public class AmountPresenter extends BasePresenter<MoneyPayView> {

    private MoneyPayApi amountModel;

    public AmountPresenter() {
        amountModel = new AmoutModel();
    }

    /**
     * amount and userId are passed to getmoney unchanged, and no loading indicator is shown for
     * this request.
     */
    public void loadMoney(String amount, String userId) {
        if (!isViewAttached()) {
            return;
        }
        amountModel.getmoney(amount, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<GetmoneyEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<GetmoneyEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        AmountPresenter.this.view.ongetmoneyError(e);
                    }

                    @Override
                    protected void onSuccess(GetmoneyEntivity getmoneyEntivity) {
                        AmountPresenter.this.view.ongetmoneySuccess(getmoneyEntivity);
                    }
                });
    }

    public void payMoney(final String amount, final String destId, String userId, String payPwd) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // payPwd is forwarded exactly as received, with no hashing or length check in this
        // presenter.
        amountModel.paymoney(amount, destId, userId, payPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Hides the indicator shown above before the failure is reported to
                        // onPaymoneyError.
                        view.hideLoading();
                        AmountPresenter.this.view.onPaymoneyError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        // amount and destId are final so they can be handed back with a
                        // successful payment result.
                        AmountPresenter.this.view.onPaymoneySuccess(validateEntivity, amount, destId);
                    }
                });
    }
}
