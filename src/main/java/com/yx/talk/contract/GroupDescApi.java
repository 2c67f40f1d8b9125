/*
 * Updates a group's description on behalf of userId.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupDescApi {

    Observable<ValidateEntivity> updateGroupDesc(String userId, String groupId,String descriptions);

}
