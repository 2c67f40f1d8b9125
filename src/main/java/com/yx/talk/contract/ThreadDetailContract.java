/*
 * A user search: the Presenter takes a keyword, the Model calls the same input value, and
 * onqueryUserSuccess gets the result together with that keyword.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ThreadDetailContract {
    interface Model {
        Observable<SearchUserEntity> queryUser(String userId, String value);

    }

    interface View extends IBaseView {
        void onqueryUserSuccess(SearchUserEntity validateEntivity,String keyword);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void queryUser(String userId, String keyword);
    }
}
