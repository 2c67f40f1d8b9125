/*
 * Creates a friend label through the LabelApi model and reports the resulting MyLableEntivity, or
 * the ApiException, to the LabelListView. The request is skipped silently when no view is
 * attached, and the subscription is bound to the view's lifecycle through view.bindAutoDispose().
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.LabelApi;
import com.yx.talk.contract.LabelListView;
import com.yx.talk.model.CreateLableModel;

public class CreateLabelPresenter extends BasePresenter<LabelListView> {
    private LabelApi model;
    public CreateLabelPresenter(){
        model = new CreateLableModel();
    }

    /**
     * friendIds arrives as one string and is passed through unchanged; the model receives
     * friendIds first and the label name second.
     */
    public void createLabel( String friendIds ,String lableName ) {
        if (!isViewAttached()) {
            return ;
        }
        model.createLable( friendIds, lableName )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<MyLableEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( MyLableEntivity entivity) {
                        view.onSuccess( entivity );
                    }
                } );
    }
}
