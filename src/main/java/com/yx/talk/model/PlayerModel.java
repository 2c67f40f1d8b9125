/*
 * Implements PlayerContract.Model with one method that fetches YunxinService.getInstance() on
 * every call and hands back the service's Observable, so the class carries no state.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PlayerContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PlayerModel implements PlayerContract.Model {

    /**
     * Passes all six strings in the same order to YunxinService.addcolaction.
     */
    public Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId,
                                                     String fromId) {
        return YunxinService.getInstance().addcolaction(category, fromHeadUrl, content, fromName, userId, fromId);
    }
}
