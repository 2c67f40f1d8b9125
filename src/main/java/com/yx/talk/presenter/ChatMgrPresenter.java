/*
 * Sends set-top, cancel-top and set-ignore requests for a destination through a ChatMgrModel and
 * forwards each outcome to the attached ChatSettingView. Each public method returns at once when
 * no view is attached. Otherwise it builds the model's request, applies the RxSchedulers.ioMain
 * transformer, binds the subscription through view.bindAutoDispose, and routes the success or the
 * ApiException to a matching view callback. The model field is created once per presenter and
 * shared by all three methods.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ChatSettingService;
import com.yx.talk.contract.ChatSettingView;
import com.yx.talk.model.ChatMgrModel;

/**
 * 设置管理
 */
public class ChatMgrPresenter extends BasePresenter<ChatSettingView>{
    /**
     * Created with the presenter and used by every request below; the presenter reaches it only
     * through the ChatSettingService type.
     */
    private ChatSettingService model = new ChatMgrModel();

    /************
     * 设置置顶
     *******************/
    public void setTop(String destId, String destType, String userId) {
        // With no view attached the method ends here, so no request is built and no callback is
        // ever registered against a missing view.
        if(!isViewAttached()){
            return;
        }

        // None of these requests shows a loading indicator, so the callbacks only forward the
        // response or the ApiException. The destId, destType and userId reach the model unchanged.
        model.setTop(destId, destType, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onSetTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.onSetTopSuccess(s);
                    }
                });
    }

    /************
     * 取消置顶
     *******************/
    public void cancelTop(String destId, String destType, String userId) {
        if(!isViewAttached()){
            return;
        }

        // The model method is spelled cancleTop, and the view callbacks use the same spelling.
        model.cancleTop(destId, destType, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onCancleTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.onCancleTopSuccess(s);
                    }
                });
    }

    /************
     * 设置屏蔽
     *******************/
    public void setIgnore(String destId, String destType, String receiveTip, String userId) {
        if(!isViewAttached()){
            return;
        }

        // Success passes only the response to onSetIgonreSuccess, not the destId.
        model.setIgonre(destId, destType, receiveTip, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onSetIgonreError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.onSetIgonreSuccess(s);
                    }
                });
    }

}
