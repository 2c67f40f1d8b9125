/*
 * Sends a remark update for a contact through the RemarkApi model and reports the outcome to a
 * SimpleResultView. The single public method checks that a view is attached, shows a loading
 * indicator, and subscribes to the model's stream bound to the view with bindAutoDispose.
 * Whichever callback fires hides the indicator before handing over the result or the ApiException.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.RemarkApi;
import com.yx.talk.contract.SimpleResultView;
import com.yx.talk.model.AlterRemarkModel;

public class AlterRemarkPresenter extends BasePresenter<SimpleResultView> {


    /**
     * Created once in the constructor and reused for every updateRemark call.
     */
    private RemarkApi alterRemarkModel;

    public AlterRemarkPresenter() {
        alterRemarkModel = new AlterRemarkModel();
    }

    public void updateRemark(String destId, String userId, String remark, String phone) {
        if (!isViewAttached()) {
            return;
        }
        // Shown before the request is made; both callbacks below hide it again before reporting,
        // so the indicator is cleared on success and on API error alike.
        view.showLoading();
        alterRemarkModel.updateRemark(destId, userId, remark, phone)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        AlterRemarkPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        AlterRemarkPresenter.this.view.onSuccess(validateEntivity);
                    }
                });
    }


}
