package com.yx.talk.contract;

import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * near sends longitude, latitude and conditions as Strings.
 */
public interface SameCityApi {
    Observable<SameCityEntry> near(String longitude, String latitude, String conditions);
    /**
     * clear takes no arguments at all.
     */
    Observable<ValidateEntivity> clear();

}
