/*
 * Chat-setting calls for pinning and unpinning a chat and for setting its receiveTip, each keyed
 * by destId and destType plus userId, and each emitting a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface ChatSettingService {
    Observable<ValidateEntivity> setTop(String destId, String destType, String userId);

    Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId);

    /**
     * Same order as GroupService.setIgonre.
     */
    Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip, String userId);
}
