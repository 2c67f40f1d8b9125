/*
 * Presenter and Model declare no members; the View adds only onError and the loading toggles to
 * IBaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

public interface AlterNickSignContract {
    interface Presenter {
    }

    interface Model {
    }

    interface View extends IBaseView {
        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
