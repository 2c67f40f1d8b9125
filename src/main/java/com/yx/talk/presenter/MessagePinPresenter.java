/*
 * Pins and unpins a conversation through the TopChatApi model for a TopChatView. Both methods
 * return when no view is attached, show the loading indicator, subscribe with RxSchedulers and the
 * view's auto-dispose binding, and hide the indicator in both callbacks before reporting.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.TopChatApi;
import com.yx.talk.contract.TopChatView;
import com.yx.talk.model.MessageModel;

public class MessagePinPresenter extends BasePresenter<TopChatView>
{
    private TopChatApi model=new MessageModel();

    /**
     * destType and destId are echoed back in onSetTopSuccess along with the server result, so the
     * view knows which conversation the reply is for without keeping its own state.
     */
    public void setTop(String destId,String destType,String userId){
        if (!isViewAttached())return;
        view.showLoading();
        model.setTop(destId, destType, userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onSetTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity message) {
                        view.hideLoading();
                        view.onSetTopSuccess(message,destType,destId);
                    }
                });
    }

    /**
     * Mirror of setTop using the model's cancleTop; errors go to onCancleTopError, and success
     * passes destType and destId back the same way.
     */
    public void cancelTop(String destId,String destType,String userId){
        if (!isViewAttached())return;
        view.showLoading();
        model.cancleTop(destId,destType, userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onCancleTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity message) {
                        view.hideLoading();
                        view.onCancleTopSuccess(message,destType,destId);
                    }
                });
    }

}
