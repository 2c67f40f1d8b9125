/*
 * Forwards userId, friendId, priv and direct unchanged to YunxinService.getInstance().setFeedAuth
 * and returns its Observable. priv, like direct, is text, and the class keeps no state.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FeedAuthApi;
import com.yx.talk.contract.SetCircleComplaintContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SetCircleComplaintModel implements FeedAuthApi, SetCircleComplaintContract.Model {
    @Override
    public Observable<ValidateEntivity> setFeedAuth(String userId, String friendId, String priv, String direct) {
        // direct is sent as text, exactly as the caller supplies it.
        return YunxinService.getInstance().setFeedAuth(userId,friendId,priv,direct);

    }
}
