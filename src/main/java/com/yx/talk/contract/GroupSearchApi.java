/*
 * Searches groups by name for a user, returning a SearchGroupEntity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupEntity;

import io.reactivex.Observable;

public interface GroupSearchApi {
    Observable<SearchGroupEntity> queryGroup(String userId, String groupName);
}
