/*
 * Declares the Model, View and Presenter for createLable, which takes friendIds and lableName as
 * plain strings. The Model emits a MyLableEntivity that the View receives in onSuccess, or an
 * ApiException in onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface CreateLableContract {

    interface Model {
        Observable<MyLableEntivity> createLable(String friendIds, String lableName);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onSuccess(MyLableEntivity importEntity);
    }

    interface Presenter {

        void createLable(String friendIds, String lableName);
    }
}
