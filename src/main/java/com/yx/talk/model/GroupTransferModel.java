package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupAdminApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Admin setting, group transfer and member updates, each a direct YunxinService call.
 */
public class GroupTransferModel implements GroupAdminApi2 {

    /**
     * admin and admin2 are forwarded as two separate strings, in the given order.
     */
    @Override
    public Observable<ValidateEntivity> setGroupAdmin(String token, String group, String admin, String admin2) {
        return YunxinService.getInstance().setGroupAdmin(token,group,admin,admin2);
    }

    @Override
    public Observable<ValidateEntivity> transGroup(String token, String group, String promary) {
        return YunxinService.getInstance().transGroup(token,group,promary);
    }
    @Override
    public Observable<ValidateEntivity> updateGroupMember(String token, String groupId, String csOrgId, String chatId, String admin, String admin2) {
        return YunxinService.getInstance().updateGroupMember(token,groupId,csOrgId,chatId,admin,admin2);
    }

    /**
     * s, s1 and s2 map positionally onto YunxinService.getGroupMember.
     */
    public Observable<SearchGroupUserEntity> getGroupMember(String s, String s1, String s2) {
        return YunxinService.getInstance().getGroupMember(s,s1,s2);
    }
}
