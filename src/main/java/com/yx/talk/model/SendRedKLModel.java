package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.yx.talk.contract.RedPacketApi;
import com.yx.talk.contract.SendRedKLContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedKLModel implements RedPacketApi, SendRedKLContract.Model {
    @Override
    public Observable<String> sendRedPacket(String d1, String mm, String pf, String accessToken, String type_all, String money, String num, String say) {
        // Uses the eight-argument sendRedPacket. Switching to the nine-argument form would need mp
        // between mm and pf.
        return YunxinService.getInstance().sendRedPacket(d1, mm, pf, accessToken, type_all, money, num, say);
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
