/*
 * Drives the two steps of an AA transfer screen: loadAaTransDetail fetches a transfer's details
 * and payAaTrans pays it, both through the AAModel held in model. Both methods take the same path.
 * They return early if no view is attached, then show loading. Next they run the model's
 * observable through RxSchedulers.ioMain and the view's bindAutoDispose. Finally they hide loading
 * and pass the result or the ApiException to the matching view callback. The presenter keeps no
 * state between calls besides the model.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AaTransferApi;
import com.yx.talk.contract.AaTransferView;
import com.yx.talk.model.AAModel;

public class AaTransPresenter extends BasePresenter<AaTransferView> {
    private AaTransferApi model = new AAModel();

    public AaTransPresenter() {
    }

    public void loadAaTransDetail(String transId,String userId) {
        // With no view attached, nothing is requested and no loading indicator is shown, so the
        // view gets no callback at all.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model.aaTransDetail(transId,userId).compose(RxSchedulers.<AATransDetailBean>ioMain()).as(view.<AATransDetailBean>bindAutoDispose()).subscribe(new ErrorObserver<AATransDetailBean>() {
            @Override
            protected void onApiError(ApiException e) {
                // Loading is hidden before the view hears of the failure, so the error handler
                // starts with the indicator already cleared.
                view.hideLoading();
                view.onAaTransDetailError(e);
            }

            @Override
            protected void onSuccess(AATransDetailBean entivity) {
                view.hideLoading();
                view.onAaTransDetailSuccess(entivity);

            }
        });

    }

    /**
     * destId is sent as its decimal string, so 1500L becomes "1500". amount and destId are final
     * so the success callback can return them to the view. The error callback gets only the
     * exception.
     */
    public void payAaTrans(final String amount, final long destId, String payPwd, String transId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model.aaTransPay(amount,destId + "",payPwd,transId,userId).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.hideLoading();
                view.onAaTransPayError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.hideLoading();
                view.onAaTransPaySuccess(entivity,amount,destId);

            }
        });

    }
}
