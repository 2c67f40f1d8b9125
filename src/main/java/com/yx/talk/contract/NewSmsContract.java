/*
 * Declares a single user query by userId and unMobile. The model returns it as a SearchUserEntity
 * Observable, and the view gets onqueryUserSuccess or onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface NewSmsContract {

    interface Model {
        Observable<SearchUserEntity> queryUser(String userId, String unMobile);
    }

    interface View extends IBaseView {
        /**
         * A second String comes with the search result.
         */
        void onqueryUserSuccess(SearchUserEntity outPut, String output1);
        /**
         * This is the view's only failure callback, and it takes the ApiException.
         */
        void onError(ApiException e);
    }

    interface Presenter {
        void queryUser(String userId, String unMobile);
    }
}
