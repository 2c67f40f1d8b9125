/*
 * Declares the Model, View and Presenter for addGroupMember, which takes groupId, owner and
 * memberId and returns a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupFrientContract {

    interface Model {
        Observable<ValidateEntivity> addGroupMember(String groupId, String owner, String memberId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        /**
         * Besides the result, this callback receives groupId and a String named inmember, which
         * the Model call itself does not return.
         */
        void onAddGroupMemberSuccess(ValidateEntivity importEntity, String groupId, String inmember);
    }

    interface Presenter {
        void addGroupMember(String groupId, String owner, String memberId);
    }
}
