package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface SuggestApi {
    /**
     * All four arguments are Strings, with content and contact first.
     */
    Observable<ValidateEntivity> getAddSuggest(String content, String contact, String type, String userId);
}
