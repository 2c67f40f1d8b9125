package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupEntity;

import io.reactivex.Observable;

public interface GroupSearchApi {
    /**
     * page is a String here, unlike the int page in FeedbackApi.
     */
    Observable<SearchGroupEntity> queryGroup(String page, String groupId);
}
