package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.yx.talk.contract.SendRedPTContract;
import com.yx.talk.contract.WalletApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedPTModel implements WalletApi, SendRedPTContract.Model {
    @Override
    public Observable<String> sendRedPacket(String d1, String mm, String pf, String accessToken, String bless, String money, String num, String say) {
        // Makes the same eight-argument service call as SendRedKLModel. bless fills the slot that
        // model calls type_all.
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
