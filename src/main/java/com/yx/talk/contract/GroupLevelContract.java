package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Groups an API and a view for group-level work in one contract type. The API queries
 * configuration by userId and pays for a level, and the view receives each result or ApiException.
 */
public interface GroupLevelContract {
    interface GroupLevelApi {
        Observable<GroupLevelEntity> queryGroupConfig(String userId);
        /**
         * level and pwd are Strings, and the result comes back as an ImGroupEntivity rather than a
         * bare status.
         */
        Observable<ImGroupEntivity> payForGroupLevel(String groupId,String level,String pwd,String userId);
    }
    interface GroupLevelView extends BaseView {
        void QueryGroupConfigSuccess(GroupLevelEntity entity);
        void QueryGroupConfigError(ApiException e);
        void PayForGroupLevelSuccess(ImGroupEntivity entity);
        void PayForGroupLevelError(ApiException e);
        @Override
        void showLoading();
        @Override
        void hideLoading();
    }
}
