/*
 * Sends the setTop, cancleTop and setIgonre settings for a destination to the YunxinService
 * singleton and returns each Observable unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatMgrContract;
import com.yx.talk.contract.ChatSettingService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Same three calls as ChatGroupMgrModel. Keep the argument order identical, since destId, destType
 * and userId are all Strings.
 */
public class ChatMgrModel implements ChatSettingService, ChatMgrContract.Model {

    @Override
    public Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId) {
        // cancleTop and setTop take identical arguments. Only the service method they call
        // differs.
        return YunxinService.getInstance().cancleTop(destId,destType,userId);
    }

    @Override
    public Observable<ValidateEntivity> setTop(String destId, String destType, String userId) {
        return YunxinService.getInstance().setTop(destId,destType,userId);
    }

    @Override
    public Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip, String userId) {
        // receiveTip is the only extra argument and sits third, between destType and userId.
        return YunxinService.getInstance().setIgonre(destId,destType,receiveTip,userId);
    }
}
