/*
 * Declares the Model, View and Presenter for creating and updating a group notice. Both calls
 * return a ValidateEntivity, and each has its own success and error callbacks.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupNoticeEditContract {

    interface Model {
        Observable<ValidateEntivity> createGroupNote(String userId, String groupId, String title, String content);

        /**
         * updateGroupNote takes an extra notice argument between groupId and title, which
         * createGroupNote does not take.
         */
        Observable<ValidateEntivity> updateGroupNote(String userId, String groupId, String notice, String title, String content);
    }

    /**
     * This View declares no onError, so both calls report failure only through their own error
     * callbacks.
     */
    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onCreateGroupNoteSuccess(ValidateEntivity intent);

        void onCreateGroupNoteError(ApiException apiException);

        void onUpdateGroupNoteSuccess(ValidateEntivity intent);

        void onUpdateGroupNoteError(ApiException apiException);
    }

    interface Presenter {

        void createGroupNote(String userId, String groupId, String title, String content);

        void updateGroupNote(String userId, String groupId, String notice, String title, String content);
    }
}
