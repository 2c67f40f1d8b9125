/*
 * Declares the contract for loading common groups: getcommonGroup takes only a carrierId, the
 * Model returns an Observable of CommonGroupEntivity, and the View receives it through onSuccess
 * or a failure through onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MoreContract {

    interface View extends IBaseView {
        void onSuccess(CommonGroupEntivity result);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<CommonGroupEntivity> getcommonGroup(String carrierId);
    }

    interface Presenter {

        void getcommonGroup(String carrierId);

    }

}
