package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.yx.talk.contract.SendRedGroupPSQContract;
import com.yx.talk.contract.WalletService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedGroupPSQModel implements WalletService, SendRedGroupPSQContract.Model {
    @Override
    public Observable<String> sendRedPacket(String d1, String mm, String mp, String pf, String accessToken, String type_all, String money, String num, String say) {
        // Uses the nine-argument sendRedPacket. The extra mp sits between mm and pf, unlike the
        // eight-argument form.
        return YunxinService.getInstance().sendRedPacket(d1, mm, mp, pf, accessToken, type_all, money, num, say);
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
