/*
 * Declares the Model, View and Presenter for reading a group's members and for setting a member's
 * role. getGroupMember takes groupId and owner, and setGroupAdmin adds memberId and role. Each
 * Model call returns an Observable, and the View has one typed success callback per call plus a
 * shared onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface DelectGroupAdminContract {

    interface Model {
        Observable<SearchGroupUserEntity> getGroupMember(String groupId, String owner);

        /**
         * role is an untyped String, and this interface sets no range for it.
         */
        Observable<ValidateEntivity> setGroupAdmin(String groupId, String owner,
                                                   String memberId, String role);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onGetGroupMemberSuccess(SearchGroupUserEntity myAddEntity);

        void onSetGroupAdminSuccess(ValidateEntivity importEntity);
    }

    interface Presenter {

        /**
         * Both Presenter methods list exactly the Model's parameters in the same order.
         */
        void getGroupMember(String groupId, String owner);

        void setGroupAdmin(String groupId, String owner,
                           String memberId, String role);
    }
}
