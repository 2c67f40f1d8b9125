/*
 * getfriendcircle emits a MyCircleItem from token and uid; getfriendcircleback emits a plain
 * String from uid alone.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.sugar.MyCircleItem;

import io.reactivex.Observable;

public interface FriendCircleService {
    Observable<MyCircleItem> getfriendcircle(String token, String uid);
    Observable<String> getfriendcircleback(String uid);

}
