/*
 * Declares the Model, View and Presenter for paging a group's notices and deleting one.
 * getNoteList emits a GetNoticeListEntity, and deleteGroupNote emits a ValidateEntivity. Each call
 * has its own success and error callbacks besides the shared onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupNoticeListContract {

    interface Model {
        /**
         * page is passed as a String, not an int.
         */
        Observable<GetNoticeListEntity> getNoteList(String userId, String groupId, String page);

        /**
         * The third argument of deleteGroupNote is named content here and in the Presenter.
         */
        Observable<ValidateEntivity> deleteGroupNote(String userId, String groupId, String content);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onGetNoteListSuccess(GetNoticeListEntity redEnvelopeList);

        void onGetNoteListError(ApiException apiException);

        void onDeleteGroupNoteSuccess(ValidateEntivity intent);

        void onDeleteGroupNoteError(ApiException apiException);
    }

    interface Presenter {

        void getNoteList(String userId, String groupId, String page);

        void deleteGroupNote(String userId, String groupId, String content);
    }
}
