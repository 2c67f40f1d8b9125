/*
 * Creates labels and attaches labels to a friend through the YunxinService singleton, returning
 * the service Observables unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.MyLableEntivity;
import com.yx.talk.contract.LabelCreateApi;
import com.yx.talk.contract.LableContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Both calls return MyLableEntivity; create sends only the label name with the friend ids.
 */
public class LableModel implements LabelCreateApi, LableContract.Model {

    @Override
    public Observable<MyLableEntivity> createLable(String friendIds, String lableName) {
        // friendIds comes before lableName, as in updateLable.
        return YunxinService.getInstance().createLable(friendIds,lableName);
    }

    @Override
    public Observable<MyLableEntivity> addFriendLable(String friendId, String lableIds) {
        // Sends one friendId with lableIds as a single String, forwarded unchanged.
        return YunxinService.getInstance().addFriendLable(friendId,lableIds);
    }
}
