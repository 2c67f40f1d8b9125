/*
 * Forwards group admin, transGroup, member-update and member-list requests to the YunxinService
 * singleton. Each Observable is returned untouched, and the class keeps no fields.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupAdminApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupTransferModel implements GroupAdminApi2 {

    /**
     * destId and isSet are forwarded as two separate strings, in the given order.
     */
    @Override
    public Observable<ValidateEntivity> setGroupAdmin(String userId, String groupId, String destId, String isSet) {
        return YunxinService.getInstance().setGroupAdmin(userId,groupId,destId,isSet);
    }

    @Override
    public Observable<ValidateEntivity> transGroup(String groupId, String userId, String destId) {
        // transGroup puts groupId before userId and then destId, unlike setGroupAdmin, which
        // starts with userId.
        return YunxinService.getInstance().transGroup(groupId,userId,destId);
    }
    @Override
    public Observable<ValidateEntivity> updateGroupMember(String destId, String groupId, String ope, String type, String userId, String inviterId) {
        // Forwards exactly as updateGroupMember does in GroupTransModel and GroupUsersModel; keep
        // the six-argument order in step with the service.
        return YunxinService.getInstance().updateGroupMember(destId,groupId,ope,type,userId,inviterId);
    }

    /**
     * groupId, userId and qid map positionally onto YunxinService.getGroupMember.
     */
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        // Not annotated @Override; it returns SearchGroupUserEntity from the same service call the
        // other models use.
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }
}
