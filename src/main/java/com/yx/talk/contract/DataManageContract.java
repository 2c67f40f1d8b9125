/*
 * Declares the Model, View and Presenter for inputData and outputData, which take no arguments.
 * The Model emits a Boolean for each call, but the View's two success callbacks carry no value.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface DataManageContract {

    interface Model {
        Observable<Boolean> inputData();

        Observable<Boolean> outputData();
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onInputDataSuccess();

        void onOutputDataSuccess();
    }

    interface Presenter {

        void inputData();

        void outputData();
    }
}
