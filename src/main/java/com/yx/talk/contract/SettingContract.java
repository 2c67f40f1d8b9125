/*
 * A settings screen whose Model and Presenter declare no methods; the View exposes only error
 * reporting and loading indicators.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

public interface SettingContract {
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
