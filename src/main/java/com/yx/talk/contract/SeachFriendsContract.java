/*
 * Declares a user query by userId and unMobile that yields one SearchUserSingle. The success
 * callback also takes a second String, and there is no error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchUserSingle;

import io.reactivex.Observable;

public interface SeachFriendsContract {
    interface Model {

        Observable<SearchUserSingle> queryUser(String userId, String unMobile);
    }

    interface View extends IBaseView {
        void onqueryUserSuccess(SearchUserSingle outPut, String output1);
    }

    interface   Presenter {
        void queryUser(String userId, String unMobile);


    }
}
