package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * All four circle settings are sent together as Strings in one call.
 */
public interface FeedAuthApi {
    Observable<ValidateEntivity> setFeedAuth(String showFriendcircle, String remindFriendcircle, String orderFriendcircle, String helloFriendcircle);
}
