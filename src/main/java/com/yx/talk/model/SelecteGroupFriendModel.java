/*
 * Creates groups and fetches a group by id through YunxinService.getInstance(), returning each
 * Observable of ImGroupEntivity. The two-argument getGroupById required by GroupCreateApi
 * delegates to the three-argument form.
 */
package com.yx.talk.model;

import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupCreateApi;
import com.yx.talk.contract.SelecteGroupFriendContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SelecteGroupFriendModel implements GroupCreateApi, SelecteGroupFriendContract.Model {
    @Override
    public Observable<ImGroupEntivity> createGroup(String name, String ids, String userId, String headUrl) {
        return YunxinService.getInstance().createGroup(name,ids,userId,headUrl);
    }

    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String qid) {
        return YunxinService.getInstance().getGroupById(groupId,userId,qid);
    }

    @Override
    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId) {
        // qid defaults to the empty string, so getGroupById(g, u) behaves as getGroupById(g, u,
        // "").
        return getGroupById(groupId, userId, "");
    }
}
