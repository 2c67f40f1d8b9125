package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.DelectGroupAdminContract;
import com.yx.talk.contract.GroupAdminApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class DelectGroupAdminModel implements GroupAdminApi, DelectGroupAdminContract.Model {
    @Override
    public Observable<ValidateEntivity> setGroupAdmin(String token, String groupId, String oper, String accid) {
        // oper is forwarded unchanged. No check on its value is made here.
        return YunxinService.getInstance().setGroupAdmin(token, groupId, oper, accid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String method, String keyword, String groupid) {
        // Same member query as ChatGroupMgrModel.getGroupMember.
        return YunxinService.getInstance().getGroupMember(method,keyword,groupid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId) {
        return getGroupMember(groupId, userId, "");
    }
}
