package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.RechargeApi;
import com.yx.talk.contract.RechargeView;
import com.yx.talk.model.RechargeModel;

/**
 * Presenter for recharging. The view shows a loading indicator while the request runs.
 */
public class RechargePresenter extends BasePresenter<RechargeView> {
    private RechargeApi model = new RechargeModel();

    public RechargePresenter() {
    }

    /**
     * payType is final so the success callback can hand it back to the view unchanged. hideLoading
     * runs before either result callback, so the indicator clears on both paths.
     */
    public void getRecharge(String userId,String amount,final String payType) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model.getRecharge(userId,amount,payType).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.hideLoading();
                view.onGetRechargeError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.hideLoading();

                    view.onGetRechargeSuccess(entivity,payType);



            }
        });

    }
}
