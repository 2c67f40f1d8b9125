package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchUserSingle;

import io.reactivex.Observable;

public interface SeachFriendsContract {
    interface Model {

        Observable<SearchUserSingle> queryUser(String keyword, String token);
    }

    interface View extends IBaseView {
        void onqueryUserSuccess(SearchUserSingle outPut, String output1);
    }

    interface   Presenter {
        /**
         * The parameters are named user_num and output1 here, but keyword and token in
         * Model.queryUser.
         */
        void queryUser(String user_num, String output1);


    }
}
