/*
 * Chat-screen model that forwards AA transfers, collection, red-packet opening and red-packet
 * history requests to the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ChatModel implements ChatContract.Model {
    public Observable<AAentivity> aaTrans(String counts, String destId, String destType, String msg, String totalAmount,
                                          String userId) {
        // Amounts and counts are Strings here and reach the service unparsed.
        return YunxinService.getInstance().aaTrans(counts, destId, destType, msg, totalAmount, userId);
    }

    public Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId,
                                                     String fromId) {
        // The argument order matches ChatGroupModel.addcolaction exactly.
        return YunxinService.getInstance().addcolaction(category, fromHeadUrl, content, fromName, userId, fromId);
    }

    public Observable<String> openRedPacket(String redPacketId, String userId) {
        // openRedPacket yields Observable<String> rather than an entity type, so any parsing of
        // the result is left to the subscriber.
        return YunxinService.getInstance().openRedPacket(redPacketId, userId);
    }

    public Observable<RedPacketHistoryEntivity> getRedPacketHistory(String redPacketId, String userId) {
        // userId is forwarded unchanged. No default is supplied when it is null or empty.
        return YunxinService.getInstance().getRedPacketHistory(redPacketId,userId);
    }

}
