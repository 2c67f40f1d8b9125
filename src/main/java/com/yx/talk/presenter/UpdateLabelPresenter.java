/*
 * Sends a label update through the LabelUpdateApi model and reports the ValidateEntivity to the
 * ValidateResultView's OnSuccess, or the ApiException to onError. The request is dropped when no
 * view is attached and is bound to the view's lifecycle through view.bindAutoDispose().
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.LabelUpdateApi;
import com.yx.talk.contract.ValidateResultView;
import com.yx.talk.model.LabelSettingModel;

public class UpdateLabelPresenter extends BasePresenter<ValidateResultView> {
    private LabelUpdateApi model;
    public UpdateLabelPresenter(){
        model = new LabelSettingModel();
    }

    /**
     * The three strings go to updateLable unchanged in the order labName, tagName, serviceName;
     * the success callback is OnSuccess with a capital O, as the view declares it.
     */
    public void updateLabel( String labName , String tagName,String serviceName ) {
        if (!isViewAttached()) {
            return ;
        }
        model.updateLable( labName, tagName, serviceName )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.OnSuccess( entivity );
                    }
                } );
    }
}
