package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.yx.talk.contract.TransferAccountsGroupContract;
import com.yx.talk.contract.WalletApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Implements WalletApi2. It shares the balance and pay-password calls with TransferAccountsModel.
 */
public class TransferAccountsGroupModel implements WalletApi2, TransferAccountsGroupContract.Model {

    @Override
    public Observable<TransfreCreateEntivity> createTransfer(String sendType, String money, String token, String receiveTo, String remark, String devInfo) {
        // The six strings are passed on in this exact order, which must match
        // YunxinService.createTransfer.
        return YunxinService.getInstance().createTransfer(sendType,money, token, receiveTo, remark, devInfo);
    }

    @Override
    public Observable<String> getBalance(String s) {
        return YunxinService.getInstance().getBalance(s);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String p, String s) {
        return YunxinService.getInstance().validatePayPwd(p,s);
    }
}
