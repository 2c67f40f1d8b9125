package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * All four values are sent together as Strings in one call.
 */
public interface FeedAuthApi {
    Observable<ValidateEntivity> setFeedAuth(String userId, String friendId, String priv, String direct);
}
