package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupFrientContract;
import com.yx.talk.contract.GroupMemberApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * The invited ids arrive as a single String and are forwarded unchanged.
 */
public class GroupFrientModel implements GroupMemberApi2, GroupFrientContract.Model {
    @Override
    public Observable<ValidateEntivity> addGroupMember(String groupId, String inviteIds, String userId) {
        return YunxinService.getInstance().addGroupMember(groupId,inviteIds,userId);
    }
}
