/*
 * Declares a one-call contract: updatePrivateSetting sends four Strings through the Model's
 * Observable, and the View gets onUpdatePrivateSettingSuccess or onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MessageTipSetContract {

    interface View extends IBaseView {
        void onUpdatePrivateSettingSuccess(ValidateEntivity result);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<ValidateEntivity> updatePrivateSetting(String carrierId, String imId, String muteNotification, String menuItemSort);
    }

    interface Presenter {

        /**
         * The last two parameters are named key and name here but muteNotification and
         * menuItemSort in the Model; they line up only by position.
         */
        void updatePrivateSetting(String carrierId, String imId, String key, String name);
    }
}
