/*
 * Sends group header and member-removal requests through the YunxinService singleton and holds no
 * state of its own.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupDeleteFrientContract;
import com.yx.talk.contract.GroupMemberApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupDeleteFrientModel implements GroupMemberApi, GroupDeleteFrientContract.Model {
    public Observable<ValidateEntivity> setGroupHeader(String userId, String groupId, String url) {
        return YunxinService.getInstance().setGroupHeader(userId,groupId,url);
    }

    @Override
    public Observable<ValidateEntivity> removeGroupMember(String destId, String groupId, String userId) {
        return YunxinService.getInstance().removeGroupMember(destId,groupId,userId);
    }
}
