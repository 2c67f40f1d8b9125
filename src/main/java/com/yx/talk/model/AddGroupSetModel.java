package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AddGroupSetContract;
import com.yx.talk.contract.GroupJoinApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AddGroupSetModel implements GroupJoinApi, AddGroupSetContract.Model {
    @Override
    public Observable<ValidateEntivity> updateJoinstatus(String token, String status, String opt, String groupId, String new_groupid,
                                                         String accid) {
        // Arguments are forwarded in declared order. groupId and new_groupid are adjacent Strings,
        // so swapping them still compiles.
        return YunxinService.getInstance().updateJoinstatus(token, status, opt, groupId,new_groupid,accid);
    }
}
