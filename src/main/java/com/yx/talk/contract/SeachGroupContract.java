/*
 * Declares a group search by userId and groupName that yields SearchGroupEntity to
 * onQueryGroupSuccess. Presenter and model signatures match, and the view has no error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchGroupEntity;

import io.reactivex.Observable;

public interface SeachGroupContract {

    interface Model {

        Observable<SearchGroupEntity> queryGroup(String userId, String groupName);
    }

    interface View extends IBaseView {

        void onQueryGroupSuccess(SearchGroupEntity outPut);

    }

    interface   Presenter {
        void queryGroup(String userId, String groupName);
    }

}
