/*
 * Declares the contract for creating a label and attaching labels to a friend; both Model calls
 * return an Observable of MyLableEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface LableContract {

    interface View extends IBaseView {
        /**
         * Both success callbacks take the same MyLableEntivity type that both Model calls produce,
         * and neither carries which request it answers.
         */
        void onSuccess(MyLableEntivity result);
        void onAddSuccess(MyLableEntivity result);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<MyLableEntivity> createLable(String name, String users);

        Observable<MyLableEntivity> addFriendLable(String friendId, String labelIdes);

    }

    interface Presenter {

        void createLable(String name, String users);

        void addFriendLable(String friendId, String labelIdes);

    }

}
