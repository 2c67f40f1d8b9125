package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.IssBillDatilContract;
import com.yx.talk.contract.NotifyService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Fetches one notification by notifyId; token and id pass straight through.
 */
public class IssBillDatilModel implements NotifyService, IssBillDatilContract.Model {
    @Override
    public Observable<ValidateEntivity> getNotify(String token, String notifyId) {
        return YunxinService.getInstance().getNotify(token,notifyId);
    }
}
