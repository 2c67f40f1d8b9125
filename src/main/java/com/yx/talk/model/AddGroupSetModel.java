package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AddGroupSetContract;
import com.yx.talk.contract.GroupJoinApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AddGroupSetModel implements GroupJoinApi, AddGroupSetContract.Model {
    @Override
    public Observable<ValidateEntivity> updateJoinstatus(String answer, String groupId, String question, String status, String userId,
                                                         String fee) {
        // Arguments are forwarded in declared order. status and userId are adjacent Strings,
        // so swapping them still compiles.
        return YunxinService.getInstance().updateJoinstatus(answer, groupId, question, status,userId,fee);
    }
}
