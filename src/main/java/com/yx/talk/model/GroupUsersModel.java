package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupMemberApi3;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Member list, removal and update calls delegate to YunxinService.
 */
public class GroupUsersModel implements GroupMemberApi3 {

    @Override
    public Observable<ValidateEntivity> removeGroupMember(String token, String groupId, String promary) {
        return YunxinService.getInstance().removeGroupMember(token,groupId,promary);
    }

    /**
     * Arguments map positionally; elsewhere the same call is given token, userId and csOrgId.
     */
    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String s, String s1, String s2) {
        return YunxinService.getInstance().getGroupMember(s,s1,s2);
    }

    public Observable<ValidateEntivity> setGroupAdmin(String token, String group, String type, String head) {
        return null;
    }

    @Override
    public Observable<ValidateEntivity> updateGroupMember(String token, String groupId, String csOrgId, String chatId, String admin, String admin2) {
        return YunxinService.getInstance().updateGroupMember(token,groupId,csOrgId,chatId,admin,admin2);
    }
}
