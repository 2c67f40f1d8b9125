/*
 * Declares a View, Model and Presenter contract in which Model and Presenter are empty, so the
 * View only has the loading and error callbacks it inherits.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

public interface ImageViewContract {

    interface View extends IBaseView {

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

    }

    interface Presenter {

    }
}
