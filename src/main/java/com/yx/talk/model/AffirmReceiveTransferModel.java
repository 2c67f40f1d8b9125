package com.yx.talk.model;

import com.base.baselib.entry.TransferViewEntivity;
import com.yx.talk.contract.AffirmReceiveTransferContract;
import com.yx.talk.contract.TransferApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Unlike most models here, these calls take no token. Only userId and transId are sent.
 */
public class AffirmReceiveTransferModel implements TransferApi, AffirmReceiveTransferContract.Model {
    @Override
    public Observable<TransferViewEntivity> confimTransfer(String userId, String transId) {
        return YunxinService.getInstance().confimTransfer(userId,transId);
    }

    @Override
    public Observable<TransferViewEntivity> viewTransfer(String userId, String transId) {
        return YunxinService.getInstance().viewTransfer(userId,transId);
    }
}
