/*
 * Declares the Model, View and Presenter for getAddSuggest, which sends type, content, deviceModel
 * and userId. The Model returns the result as a ValidateEntivity, which the View receives in
 * onGetAddSuggestSuccess.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface FeedFackContract {

    interface Model {
        /**
         * All four arguments are plain Strings, so any formatting of type or deviceModel happens
         * before this call.
         */
        Observable<ValidateEntivity> getAddSuggest(String type, String content, String deviceModel, String userId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onGetAddSuggestSuccess(ValidateEntivity myAddEntity);
    }

    interface Presenter {

        void getAddSuggest(String type, String content, String deviceModel, String userId);
    }
}
