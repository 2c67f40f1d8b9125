package com.yx.talk.contract;

import com.base.baselib.entry.TransferViewEntivity;

import io.reactivex.Observable;

/**
 * Both calls take the user id first, then the transfer id.
 */
public interface TransferApi {

    Observable<TransferViewEntivity> confimTransfer(String userId, String transId);

    Observable<TransferViewEntivity> viewTransfer(String userId, String transId);
}
