package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.IssBillDatilContract;
import com.yx.talk.contract.NotifyService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Fetches one notification by adverId; userId and adverId pass straight through.
 */
public class IssBillDatilModel implements NotifyService, IssBillDatilContract.Model {
    @Override
    public Observable<ValidateEntivity> getNotify(String userId, String adverId) {
        return YunxinService.getInstance().getNotify(userId,adverId);
    }
}
