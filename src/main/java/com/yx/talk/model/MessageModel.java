package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MessageContract;
import com.yx.talk.contract.TopChatApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Pins or unpins a chat; both calls take destId, destType and userId in that order.
 */
public class MessageModel implements TopChatApi, MessageContract.Model {
    @Override
    public Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId) {
        return YunxinService.getInstance().cancleTop(destId,destType,userId);
    }

    @Override
    public Observable<ValidateEntivity> setTop(String destId, String destType, String userId) {
        return YunxinService.getInstance().setTop(destId,destType,userId);
    }
}
