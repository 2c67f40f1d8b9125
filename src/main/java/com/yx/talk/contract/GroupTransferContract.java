/*
 * Declares the Model, View and Presenter for group management: listing members, transferring the
 * group, setting an admin and updating a member. Each Model call returns an Observable. The View
 * has a success and an error callback for every call except getGroupMember, which has only a
 * success callback and the shared onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupTransferContract {

    interface Model {
        Observable<SearchGroupUserEntity> getGroupMember(String groupId, String owner);

        Observable<ValidateEntivity> transGroup(String groupId, String owner, String memberId);

        /**
         * The Model lists owner before memberId and ends with role. The Presenter's setGroupAdmin
         * lists member before owner and ends with admin, so arguments must be matched by name.
         */
        Observable<ValidateEntivity> setGroupAdmin(String groupId, String owner, String memberId, String role);

        /**
         * groupId comes last here, and there is a field argument but no method argument.
         */
        Observable<ValidateEntivity> updateGroupMember(String owner, String member, String nickName, String status, String field, String groupId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onGetGroupMemberSuccess(SearchGroupUserEntity myAddEntity);

        void onTransGroupSuccess(ValidateEntivity result);

        void onTransGroupError(ApiException apiException);

        void onSetGroupAdminSuccess(ValidateEntivity importEntity);

        void onSetGroupAdminError(ApiException apiException);

        void onUpdateGroupMemberSuccess(ValidateEntivity result);

        void onUpdateGroupMemberError(ApiException apiException);
    }

    interface Presenter {

        void getGroupMember(String groupId, String owner);

        void transGroup(String groupId, String owner, String memberId);

        void setGroupAdmin(String groupId, String member, String owner, String admin);

        /**
         * The Presenter puts groupId first and takes method but no field, unlike the Model's
         * updateGroupMember.
         */
        void updateGroupMember(String groupId, String owner, String method, String member, String nickName, String status);
    }
}
