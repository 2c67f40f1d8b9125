package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;

import io.reactivex.Observable;

public interface WalletApi2 {
    Observable<String> getBalance(String userId);
    Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
    /**
     * Every transfer field, amount and payPwd included, is a String.
     */
    Observable<TransfreCreateEntivity> createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId);
}
