/*
 * Declares the Model, View and Presenter for removing a member from a group and for
 * setGroupHeader. Both take groupId and a member id and return a ValidateEntivity. The Presenter's
 * methods match the Model's parameters in the same order.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupDeleteFrientContract {

    interface Model {
        Observable<ValidateEntivity> removeGroupMember(String groupId, String userId, String memberId);

        Observable<ValidateEntivity> setGroupHeader(String groupId, String owner, String memberId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onRemoveGroupMemberSuccess(ValidateEntivity importEntity);

        void onSetGroupHeaderSuccess(ValidateEntivity requestFriendEntity);

        /**
         * Only removeGroupMember has its own error callback. A setGroupHeader failure can reach
         * the View only through onError.
         */
        void onRemoveGroupMemberError(ApiException apiException);
    }

    interface Presenter {
        void removeGroupMember(String groupId, String userId, String memberId);

        void setGroupHeader(String groupId, String owner, String memberId);
    }
}
