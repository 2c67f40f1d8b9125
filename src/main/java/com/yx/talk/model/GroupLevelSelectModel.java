/*
 * Loads group level configuration and pays for a group level. The class serves both a contract API
 * and a screen Model through the same YunxinService singleton calls.
 */
package com.yx.talk.model;

import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupLevelContract;
import com.yx.talk.contract.GroupLevelSelectContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupLevelSelectModel implements GroupLevelContract.GroupLevelApi, GroupLevelSelectContract.Model {
    @Override
    public Observable<GroupLevelEntity> queryGroupConfig(String userId) {
        return YunxinService.getInstance().queryGroupConfig(userId);
    }

    @Override
    public Observable<ImGroupEntivity> payForGroupLevel(String groupId, String level, String pwd, String userId) {
        // pwd travels as the third argument, between level and userId.
        return YunxinService.getInstance().payForGroupLevel(groupId,level,pwd,userId);
    }
}
