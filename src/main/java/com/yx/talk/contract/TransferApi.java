package com.yx.talk.contract;

import com.base.baselib.entry.TransferViewEntivity;

import io.reactivex.Observable;

/**
 * confimTransfer uses the detail id, while viewTransfer uses the transfer id.
 */
public interface TransferApi {

    Observable<TransferViewEntivity> confimTransfer(String transDetailId, String token);

    Observable<TransferViewEntivity> viewTransfer(String transId, String userId);
}
