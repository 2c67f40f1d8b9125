package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;

import io.reactivex.Observable;

public interface WalletApi2 {
    Observable<String> getBalance(String walletId);
    Observable<CheckCodeOnly> validatePayPwd(String walletId, String payPassword);
    /**
     * Every transfer field, value and payPassword included, is a String, in the order from, to,
     * value.
     */
    Observable<TransfreCreateEntivity> createTransfer(String from, String to, String value, String note, String tag, String payPassword);
}
