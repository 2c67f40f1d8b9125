/*
 * Observable calls to pin and unpin a chat, each keyed by destId, destType and userId in that
 * order.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface TopChatApi {
    Observable<ValidateEntivity> setTop(String destId, String destType, String userId);

    Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId);
}
