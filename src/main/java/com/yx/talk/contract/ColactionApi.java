package com.yx.talk.contract;

import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getcolaction takes a page number and deletelaction a favorite id; both take the userId.
 */
public interface ColactionApi {
    Observable<ColactionEntity> getcolaction(String pageNo, String userId);

    Observable<ValidateEntivity> deletelaction(String favoriteId, String userId);

}
