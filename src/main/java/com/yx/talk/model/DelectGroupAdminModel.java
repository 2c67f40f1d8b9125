/*
 * Group admin model that sets admin status and lists group members through the YunxinService
 * singleton. The two-argument getGroupMember fills an empty qid and delegates to the
 * three-argument form.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.DelectGroupAdminContract;
import com.yx.talk.contract.GroupAdminApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class DelectGroupAdminModel implements GroupAdminApi, DelectGroupAdminContract.Model {
    /**
     * isSet is a String flag forwarded last. Its text form is chosen by the caller.
     */
    @Override
    public Observable<ValidateEntivity> setGroupAdmin(String userId, String groupId, String destId, String isSet) {
        // destId is forwarded unchanged. No check on its value is made here.
        return YunxinService.getInstance().setGroupAdmin(userId, groupId, destId, isSet);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId) {
        return getGroupMember(groupId, userId, "");
    }
}
