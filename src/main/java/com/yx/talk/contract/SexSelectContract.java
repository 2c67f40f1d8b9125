package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Model and Presenter declare nothing; the View covers only errors and loading indicators.
 */
public interface SexSelectContract {
    interface Model {

    }

    interface View extends IBaseView {
        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {

    }
}
