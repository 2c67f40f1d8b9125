package com.yx.talk.model;

import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupCreateApi;
import com.yx.talk.contract.SelecteGroupFriendContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SelecteGroupFriendModel implements GroupCreateApi, SelecteGroupFriendContract.Model {
    @Override
    public Observable<ImGroupEntivity> createGroup(String p, String gName, String accessToken, String ids) {
        // ids is a single string, so several ids must already be combined into it before this
        // call.
        return YunxinService.getInstance().createGroup(p,gName,accessToken,ids);
    }

    /**
     * Not in GroupCreateApi. Callers need this class to fetch a group.
     */
    public Observable<ImGroupEntivity> getGroupById(String p, String groupId, String accesstoken) {
        return YunxinService.getInstance().getGroupById(p,groupId,accesstoken);
    }

    @Override
    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId) {
        return getGroupById(groupId, userId, "");
    }
}
