/*
 * Deletes a label through a MyLabelModel and reports to a ValidateIndexView, showing loading while
 * the request runs and hiding it in both callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.LabelDeleteApi;
import com.yx.talk.contract.ValidateIndexView;
import com.yx.talk.model.MyLabelModel;

public class LabelPresenter extends BasePresenter<ValidateIndexView>{

    private LabelDeleteApi model=new MyLabelModel();

    /**
     * pos is not sent to the model. The callback closure keeps it and returns it with the reply,
     * so deleting the label shown at pos 3 ends in onSuccess(entivity, 3).
     */
    public void deleteLabel(String lableId, int pos) {
            if (!isViewAttached()) return;
        view.showLoading();
        model.deleteLable(lableId)
                .compose(RxSchedulers.applySchedulers())
                .as(  view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onSuccess(entivity,pos);

                    }
                });
    }
}
