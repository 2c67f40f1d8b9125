package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupFrientContract;
import com.yx.talk.contract.GroupMemberApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * The member list arrives as a single String and is forwarded unchanged.
 */
public class GroupFrientModel implements GroupMemberApi2, GroupFrientContract.Model {
    @Override
    public Observable<ValidateEntivity> addGroupMember(String token, String group, String list) {
        return YunxinService.getInstance().addGroupMember(token,group,list);
    }
}
