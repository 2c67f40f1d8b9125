package com.yx.talk.model;

import com.base.baselib.entry.CommonGroupEntivity;
import com.yx.talk.contract.CommonGroupService;
import com.yx.talk.contract.MoreContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Fetches groups in common with friendId; no token is sent.
 */
public class MoreModel implements CommonGroupService, MoreContract.Model {
    @Override
    public Observable<CommonGroupEntivity> getcommonGroup(String friendId) {
        return YunxinService.getInstance().getcommonGroup(friendId);
    }
}
