package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupInfoApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * GroupInfoApi adapter over the YunxinService singleton. It adds no logic of its own.
 */
public class GroupDetailsModel implements GroupInfoApi {
    @Override
    public Observable<ImGroupEntivity> getGroupById(String userId, String orgId, String csOrgId) {
        // getGroupById takes userId, orgId and csOrgId in that order, and no token.
        return YunxinService.getInstance().getGroupById(userId,orgId,csOrgId);
    }

    @Override
    public Observable<ValidateEntivity> requestGroupJoin(String token, String userId, String csOrgId) {
        return YunxinService.getInstance().requestGroupJoin(token,userId,csOrgId);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String token, String userId, String csOrgId) {
        return YunxinService.getInstance().getGroupMember(token,userId,csOrgId);
    }
}
