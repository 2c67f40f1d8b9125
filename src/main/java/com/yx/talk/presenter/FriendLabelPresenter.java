/*
 * Adds friends to a label and creates labels through the LabelCreateApi model, reporting to a
 * LabelCreateView. Each call is dropped when no view is attached; otherwise the request goes
 * through RxSchedulers.applySchedulers() and a lifecycle binding from view.bindAutoDispose(). Both
 * requests yield a MyLableEntivity and share onError, but success lands in onAddSuccess for an
 * addition and onSuccess for a creation.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.LabelCreateApi;
import com.yx.talk.contract.LabelCreateView;
import com.yx.talk.model.LableModel;

public class FriendLabelPresenter  extends BasePresenter<LabelCreateView>{
    private LabelCreateApi model;
    public FriendLabelPresenter(){
        model = new LableModel();
    }

    /**
     * tagId and service go to addFriendLable unchanged and in this order.
     */
    public void addFriendLabel( String tagId , String service) {
        if (!isViewAttached()) {
            return ;
        }
        model.addFriendLable( tagId, service )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<MyLableEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( MyLableEntivity entivity) {
                        view.onAddSuccess( entivity );
                    }
                } );
    }

    /**
     * labName comes first and userId second, the order createLable receives them; this is the
     * reverse of CreateLabelPresenter.createLabel, which takes ids before the name.
     */
    public void createLabel( String labName , String userId) {
        if (!isViewAttached()) {
            return ;
        }
        model.createLable( labName ,userId)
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
