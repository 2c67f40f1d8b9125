package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.yx.talk.contract.TransferAccountsContract;
import com.yx.talk.contract.TransferApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * TransferApi2 combines transfers and red-packet sending, and both go through
 * YunxinService.getInstance().
 */
public class TransferAccountsModel implements TransferApi2, TransferAccountsContract.Model {
    @Override
    public Observable<TransfreCreateEntivity> createTransfer(String sendType, String money, String token, String receiveTo, String remark, String devInfo) {
        return YunxinService.getInstance().createTransfer(sendType,money, token, receiveTo, remark, devInfo);
    }

    @Override
    public Observable<String> sendRedPacket(String d1, String mm, String pf, String accessToken, String bless, String money, String num, String say) {
        // Uses the same eight-argument sendRedPacket as SendRedPTModel, with bless in the fifth
        // slot.
        return YunxinService.getInstance().sendRedPacket(d1, mm, pf, accessToken, bless, money, num, say);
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
