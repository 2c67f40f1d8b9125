package com.yx.talk.contract;

import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

public interface GroupCreateApi {
    /**
     * Members travel in a single ids String argument.
     */
    Observable<ImGroupEntivity> createGroup(String name, String ids, String userId, String headUrl);
}
