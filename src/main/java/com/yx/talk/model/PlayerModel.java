package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PlayerContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PlayerModel implements PlayerContract.Model {

    /**
     * Passes all six strings in the same order to YunxinService.addcolaction.
     */
    public Observable<ValidateEntivity> addcolaction(String p, String status, String referenceId, String userId, String accessToken,
                                                     String referenceType) {
        return YunxinService.getInstance().addcolaction(p, status, referenceId, userId, accessToken, referenceType);
    }
}
