package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatMgrContract;
import com.yx.talk.contract.ChatSettingService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Same three calls as ChatGroupMgrModel. Keep the argument order identical, since chatId and phone
 * are both Strings.
 */
public class ChatMgrModel implements ChatSettingService, ChatMgrContract.Model {

    @Override
    public Observable<ValidateEntivity> cancleTop(String token, String chatId, String phone) {
        return YunxinService.getInstance().cancleTop(token,chatId,phone);
    }

    @Override
    public Observable<ValidateEntivity> setTop(String token, String chatId, String phone) {
        return YunxinService.getInstance().setTop(token,chatId,phone);
    }

    @Override
    public Observable<ValidateEntivity> setIgonre(String token, String chatId, String phone, String ignore) {
        return YunxinService.getInstance().setIgonre(token,chatId,phone,ignore);
    }
}
