/*
 * Creates a label for a user, or adds one for a friend; both return MyLableEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.MyLableEntivity;

import io.reactivex.Observable;

public interface LabelCreateApi {
    Observable<MyLableEntivity> createLable(String userId, String lable);

    Observable<MyLableEntivity> addFriendLable(String userId, String lable);

}
