package com.yx.talk.model;

import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ChatModel implements ChatContract.Model {
    public Observable<AAentivity> aaTrans(String token, String method, String billid, String amount, String accid,
                                          String remark) {
        return YunxinService.getInstance().aaTrans(token, method, billid, amount, accid, remark);
    }

    public Observable<ValidateEntivity> addcolaction(String token, String method, String accid, String type, String source,
                                                     String chatid) {
        return YunxinService.getInstance().addcolaction(token, method, accid, type, source, chatid);
    }

    public Observable<String> openRedPacket(String token, String id) {
        // Returns a raw String rather than an entity, so the caller does its own parsing.
        return YunxinService.getInstance().openRedPacket(token, id);
    }

    public Observable<RedPacketHistoryEntivity> getRedPacketHistory(String token, String type) {
        // type is forwarded unchanged. No default is supplied when it is null or empty.
        return YunxinService.getInstance().getRedPacketHistory(token,type);
    }

}
