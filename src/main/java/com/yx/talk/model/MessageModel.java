package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MessageContract;
import com.yx.talk.contract.TopChatApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Pins or unpins a chat; both calls take token, userId and chatId in that order.
 */
public class MessageModel implements TopChatApi, MessageContract.Model {
    @Override
    public Observable<ValidateEntivity> cancleTop(String token, String userId, String chatId) {
        return YunxinService.getInstance().cancleTop(token,userId,chatId);
    }

    @Override
    public Observable<ValidateEntivity> setTop(String token, String userId, String chatId) {
        return YunxinService.getInstance().setTop(token,userId,chatId);
    }
}
