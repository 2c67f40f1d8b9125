/*
 * Three Observable-returning calls: paged circle items for a user, setting a background image URL,
 * and fetching a background back as a plain String.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;

import io.reactivex.Observable;

public interface CircleApi2 {
    Observable<MyCircleItem> getmycircle(String pageNo, String userId);
    Observable<ValidateEntivity> setcircleback(String imgUrl, String userId);
    Observable<String> getfriendcircleback(String userId);
}
