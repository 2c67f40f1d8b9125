/*
 * Loading system messages: the Model's getData yields only a Boolean, yet the View receives a List
 * of ImMessage, so the list does not come from that Observable's value.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

import java.util.List;

public interface SysMessageContract {
    interface Model {
        Observable<Boolean> getData();
    }

    interface View extends IBaseView {
        void onGetDataSuccess(List<ImMessage> imMessageList,int refresh);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void getData(int refresh);
    }
}
