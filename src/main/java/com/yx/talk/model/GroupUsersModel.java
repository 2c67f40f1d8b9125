/*
 * Lists, removes and updates group members. Each request calls the YunxinService singleton and
 * returns its Observable without any processing.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupMemberApi3;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupUsersModel implements GroupMemberApi3 {

    @Override
    public Observable<ValidateEntivity> removeGroupMember(String destId, String groupId, String userId) {
        // Argument order is destId, groupId, userId, the same as
        // GroupDeleteFrientModel.removeGroupMember.
        return YunxinService.getInstance().removeGroupMember(destId,groupId,userId);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        // groupId, userId and qid are forwarded positionally.
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }

    public Observable<ValidateEntivity> setGroupAdmin(String token, String group, String type, String head) {
        return null;
    }

    @Override
    public Observable<ValidateEntivity> updateGroupMember(String destId, String groupId, String ope, String type, String userId, String inviterId) {
        // Delegates with the same six-String order used by the other member-update models.
        return YunxinService.getInstance().updateGroupMember(destId,groupId,ope,type,userId,inviterId);
    }
}
