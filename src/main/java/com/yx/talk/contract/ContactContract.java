/*
 * Declares the Model, View and Presenter roles for importing phone numbers and sending a friend
 * request. Each Model call returns an RxJava Observable of a typed entity. The matching Presenter
 * method takes the same arguments. The View has loading hooks, one shared onError, and one success
 * callback per call.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.entry.ContactImportEntity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ContactContract {

    interface Model {
        /**
         * phones is a single String, so any joining of several numbers into it is left to the
         * caller.
         */
        Observable<ContactImportEntity> importPhone(String userId, String phones);

        Observable<AddFriendEntity> requestFriend(String userId, String friendId, String remark);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onSuccess(ContactImportEntity importEntity);

        void onRequestFriendSuccess(AddFriendEntity requestFriendEntity);
    }

    interface Presenter {

        void importPhone(String userId, String phones);

        void requestFriend(String userId, String friendId, String remark);
    }
}
