package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface SuggestApi {
    /**
     * All four arguments are Strings, with picture and userId first.
     */
    Observable<ValidateEntivity> getAddSuggest(String picture, String userId, String proposals, String telPhone);
}
