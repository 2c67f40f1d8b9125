/*
 * Both methods fetch the YunxinService singleton on each call and hand back its Observable; the
 * model stores nothing between calls.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupTransContract;
import com.yx.talk.contract.GroupTransferApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Confirms a group transfer and updates member details. Every value passes through untouched.
 */
public class GroupTransModel  implements GroupTransferApi, GroupTransContract.Model {
    @Override
    public Observable<ValidateEntivity> transGroupConfirm(String groupId, String userId, String accept) {
        // accept is a String, forwarded after groupId and userId.
        return YunxinService.getInstance().transGroupConfirm(groupId,userId,accept);
    }

    @Override
    public Observable<ValidateEntivity> updateGroupMember(String destId, String groupId, String ope, String type, String userId, String inviterId) {
        // Six Strings go in a fixed order: destId, groupId, ope, type, userId, inviterId.
        return YunxinService.getInstance().updateGroupMember(destId,groupId,ope,type,userId,inviterId);
    }

}
