package com.yx.talk.model;

import com.base.baselib.entry.TransferViewEntivity;
import com.yx.talk.contract.AffirmReceiveTransferContract;
import com.yx.talk.contract.TransferApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Unlike most models here, these calls take no token. Only transferId and accid are sent.
 */
public class AffirmReceiveTransferModel implements TransferApi, AffirmReceiveTransferContract.Model {
    @Override
    public Observable<TransferViewEntivity> confimTransfer(String transferId, String accid) {
        return YunxinService.getInstance().confimTransfer(transferId,accid);
    }

    @Override
    public Observable<TransferViewEntivity> viewTransfer(String transferId, String accid) {
        return YunxinService.getInstance().viewTransfer(transferId,accid);
    }
}
