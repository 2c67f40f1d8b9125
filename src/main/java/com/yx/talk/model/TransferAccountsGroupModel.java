/*
 * Implements WalletApi2 with a transfer, a balance lookup and a pay-password check. Each passes
 * its arguments to YunxinService.getInstance() unchanged and returns the service's Observable. Its
 * code matches TransferAccountsModel's three methods of the same names.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.yx.talk.contract.TransferAccountsGroupContract;
import com.yx.talk.contract.WalletApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class TransferAccountsGroupModel implements WalletApi2, TransferAccountsGroupContract.Model {

    @Override
    public Observable<TransfreCreateEntivity> createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId) {
        // groupId is the sixth and last argument, after payPwd.
        return YunxinService.getInstance().createTransfer(userId,msg, destId, amount, payPwd, groupId);
    }

    @Override
    public Observable<String> getBalance(String userId) {
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        return YunxinService.getInstance().validatePayPwd(pwd,userId);
    }
}
