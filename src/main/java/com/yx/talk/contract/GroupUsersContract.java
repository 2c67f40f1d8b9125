/*
 * Declares the three-part contract for screens that manage a group's member list. The View gets
 * success or failure callbacks, the Model exposes each server call as an RxJava Observable, and
 * the Presenter offers void methods with matching parameters. Because Presenter methods return
 * nothing, every outcome has to reach the screen through a View callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupUsersContract {

    interface View extends IBaseView {
        void ongetGroupMemberSuccess(SearchGroupUserEntity result);

        /**
         * Takes the isAdmin string as well as the result, and the Model call does not return it,
         * so a presenter must forward the value it was given in setGroupAdmin.
         */
        void onGroupUserSuccess(ValidateEntivity result, String isAdmin);

        void onRemoveGroupMemberSuccess(ValidateEntivity result);

        void onUpdateGroupMemberSuccess(ValidateEntivity result);

        void ongetGroupMemberError(ApiException error);

        void onRemoveGroupMemberError(ApiException error);

        void onUpdateGroupMemberError(ApiException error);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException error);

    }

    interface Model {

        Observable<SearchGroupUserEntity> getGroupMember(String groupId, String key);

        Observable<ValidateEntivity> setGroupAdmin(String userId, String groupId, String key, String isAdmin);

        Observable<ValidateEntivity> removeGroupMember(String userId, String groupId, String key);


        /**
         * Takes a group remark, a private remark and a private tag in one call, all as Strings in
         * this fixed order after the three identifying ids.
         */
        Observable<ValidateEntivity> updateGroupMember(String userId, String groupId, String key, String groupRemark,
                                                       String privateRemark, String privateTag);

    }

    interface Presenter {

        void getGroupMember(String groupId, String key);


        void setGroupAdmin(String userId, String groupId, String key, String isAdmin);

        void removeGroupMember(String userId, String groupId, String key);

        void updateGroupMember(String userId, String groupId, String key, String groupRemark, String privateRemark,
                               String privateTag);

    }
}
