package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupDeleteFrientContract;
import com.yx.talk.contract.GroupMemberApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Header changes and member removal both go to YunxinService, with arguments forwarded in the same
 * order.
 */
public class GroupDeleteFrientModel implements GroupMemberApi, GroupDeleteFrientContract.Model {
    public Observable<ValidateEntivity> setGroupHeader(String token, String group, String head) {
        return YunxinService.getInstance().setGroupHeader(token,group,head);
    }

    @Override
    public Observable<ValidateEntivity> removeGroupMember(String token, String group, String promary) {
        return YunxinService.getInstance().removeGroupMember(token,group,promary);
    }
}
