/*
 * Declares the Model, View and Presenter for loading the group level configuration and paying for
 * a group level. queryGroupConfig emits a GroupLevelEntity. payForGroupLevel emits the updated
 * ImGroupEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupLevelSelectContract {

    interface Model {
        Observable<GroupLevelEntity> queryGroupConfig(String userId);

        /**
         * level and payType are untyped Strings, and this interface fixes no allowed values for
         * them.
         */
        Observable<ImGroupEntivity> payForGroupLevel(String userId, String groupId, String level, String payType);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        /**
         * These four View callbacks start with a capital letter, unlike the other methods, and
         * implementations must use the same spelling.
         */
        void QueryGroupConfigSuccess(GroupLevelEntity result);

        void PayForGroupLevelSuccess(ImGroupEntivity result);

        void QueryGroupConfigError(ApiException apiException);

        void PayForGroupLevelError(ApiException apiException);

    }

    interface Presenter {

        void queryGroupConfig(String userId);

        void payForGroupLevel(String userId, String groupId,
                              String level, String payType);
    }
}
