/*
 * Declares an empty Model and Presenter and a View holding only the loading hooks and onError, so
 * those two roles require no methods.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

public interface FriendContract {

    interface Model {
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);
    }

    interface Presenter {
    }
}
