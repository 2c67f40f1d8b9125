/*
 * Implements GroupSearchApi and SeachGroupContract.Model with a single group query. The query
 * obtains YunxinService.getInstance() on each call and returns its SearchGroupEntity Observable as
 * is, and no fields are kept.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupEntity;
import com.yx.talk.contract.GroupSearchApi;
import com.yx.talk.contract.SeachGroupContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SeachGroupModel implements GroupSearchApi, SeachGroupContract.Model {
    @Override
    public Observable<SearchGroupEntity> queryGroup(String userId, String groupName) {
        // userId and groupName go through unchanged to YunxinService.queryGroup.
        return YunxinService.getInstance().queryGroup(userId,groupName);
    }
}
