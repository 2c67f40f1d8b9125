package com.yx.talk.contract;

import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Both calls take a page size and a token.
 */
public interface ColactionApi {
    Observable<ColactionEntity> getcolaction(String pagesize, String token);

    Observable<ValidateEntivity> deletelaction(String pagesize, String token);

}
