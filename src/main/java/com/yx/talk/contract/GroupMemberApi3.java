package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupMemberApi3 {
    Observable<ValidateEntivity> removeGroupMember(String groupId, String userId, String loginToken);

    Observable<ValidateEntivity> updateGroupMember(String groupId, String userId, String role, String nickname, String labels, String joinTime);

    /**
     * The token comes first here, the reverse of GroupApi.getGroupMember, which ends with
     * loginToken.
     */
    Observable<SearchGroupUserEntity> getGroupMember(String loginToken, String accountToken, String groupToken);

}
