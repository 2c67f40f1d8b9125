package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupBrifeEditContract;
import com.yx.talk.contract.GroupDescApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Passes the user id, group id and new description straight to YunxinService, in that order.
 */
public class GroupBrifeEditModel implements GroupDescApi, GroupBrifeEditContract.Model {
    @Override
    public Observable<ValidateEntivity> updateGroupDesc(String userId, String groupId, String descriptions) {
        return YunxinService.getInstance().updateGroupDesc(userId,groupId,descriptions);
    }
}
