package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface ChatSettingService {
    Observable<ValidateEntivity> setTop(String token, String friendId, String friendUid);

    Observable<ValidateEntivity> cancleTop(String token, String friendId, String friendUid);

    /**
     * Same order as GroupService.setIgonre: flag comes last, as a String.
     */
    Observable<ValidateEntivity> setIgonre(String token, String friendId, String friendUid, String flag);
}
