/*
 * Single call keyed by friendId alone, with no user id or token, emitting a CommonGroupEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.CommonGroupEntivity;

import io.reactivex.Observable;

public interface CommonGroupService {
    /**
     * 	获取共同群
     * @param friendId 	好友id
     */
    Observable<CommonGroupEntivity> getcommonGroup(String friendId );
}
