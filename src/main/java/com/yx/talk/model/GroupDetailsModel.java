/*
 * Reads group details and members and submits join requests. Each call delegates to the
 * YunxinService singleton and returns its Observable as is, and no fields are kept.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupInfoApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupDetailsModel implements GroupInfoApi {
    @Override
    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String qid) {
        // getGroupById takes groupId, userId and qid in that order, and no token.
        return YunxinService.getInstance().getGroupById(groupId,userId,qid);
    }

    @Override
    public Observable<ValidateEntivity> requestGroupJoin(String answer, String groupId, String userId) {
        // answer leads the argument list, ahead of groupId and userId, matching the service
        // signature order.
        return YunxinService.getInstance().requestGroupJoin(answer,groupId,userId);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        // Takes the same three arguments, in the same order, as getGroupById above.
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }
}
