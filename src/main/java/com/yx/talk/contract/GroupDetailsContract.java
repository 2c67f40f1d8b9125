/*
 * Declares the Model, View and Presenter for a group's detail page: its member list, the group
 * itself, and a join request. The Presenter mirrors the Model's three methods with the same
 * parameters. The View has a typed success callback for each.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupDetailsContract {

    interface Model {
        Observable<SearchGroupUserEntity> getGroupMember(String groupId, String owner);

        Observable<ImGroupEntivity> getGroupById(String userId, String groupId);

        /**
         * remark is sent with the join request as a plain String.
         */
        Observable<ValidateEntivity> requestGroupJoin(String userId, String groupId, String remark);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onGroupMemberSuccess(SearchGroupUserEntity searchGroupUserEntity);

        void onGroupByIdSuccess(ImGroupEntivity entivity);

        void onRequestSuccess(ValidateEntivity validateEntivity);

        /**
         * Only requestGroupJoin has a dedicated error callback; the other two calls fail through
         * the shared onError.
         */
        void onRequestError(ApiException apiException);
    }

    interface Presenter {

        void getGroupMember(String groupId, String owner);

        void getGroupById(String userId, String groupId);

        void requestGroupJoin(String userId, String groupId, String remark);

    }
}
