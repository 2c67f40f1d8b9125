/*
 * Declares the Model, View and Presenter for confirming a group transfer message and for updating
 * a group member. The Presenter methods take extra position and list values that the Model calls
 * do not receive. The View callbacks get back position and userId with each result or error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

import java.util.List;

public interface GroupTransContract {

    interface Model {
        /**
         * The Model needs a groupId, but the Presenter's transGroupConfirm has no groupId
         * parameter and takes a List of ImMessage and a position instead.
         */
        Observable<ValidateEntivity> transGroupConfirm(String userId, String groupId, String msgId);

        Observable<ValidateEntivity> updateGroupMember(String userId, String method, String member, String nickName, String status, String field);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        /**
         * The success callbacks order their extra arguments differently: position then userId
         * here, userId then position in onUpdateGroupMemberSuccess.
         */
        void onTransGroupConfirmSuccess(ValidateEntivity result, int position, String userId);

        void onTransGroupConfirmError(ApiException apiException, String userId);

        void onUpdateGroupMemberSuccess(ValidateEntivity result, String userId, int position);

        void onUpdateGroupMemberError(ApiException apiException, String userId);
    }

    interface Presenter {

        void transGroupConfirm(List<ImMessage> imMessage, int position, String userId, String msgId);

        /**
         * The Model's updateGroupMember takes the last six of these arguments in the same order.
         * position is extra and goes only to the View.
         */
        void updateGroupMember(int position, String userId, String method, String member, String nickName, String status, String field);
    }
}
