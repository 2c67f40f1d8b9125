package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;

import io.reactivex.Observable;

/**
 * getfriendcircleback returns a bare String, unlike the entity-typed calls beside it.
 */
public interface CircleApi2 {
    Observable<MyCircleItem> getmycircle(String userId, String type);
    Observable<ValidateEntivity> setcircleback(String userId, String imgUrl);
    Observable<String> getfriendcircleback(String userId);
}
