package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupBrifeEditContract;
import com.yx.talk.contract.GroupDescApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Passes the token, user id and new description straight to YunxinService, in that order.
 */
public class GroupBrifeEditModel implements GroupDescApi, GroupBrifeEditContract.Model {
    @Override
    public Observable<ValidateEntivity> updateGroupDesc(String token, String userId, String desc) {
        return YunxinService.getInstance().updateGroupDesc(token,userId,desc);
    }
}
