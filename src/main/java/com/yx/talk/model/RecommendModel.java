/*
 * Forwards a location query and a clear request to YunxinService.getInstance() and returns each
 * Observable directly. Nothing is stored between calls.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.RecommendContract;
import com.yx.talk.contract.SameCityApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class RecommendModel implements SameCityApi, RecommendContract.Model {
    @Override
    public Observable<SameCityEntry> near(String longitude, String latitude, String conditions) {
        // Coordinates stay Strings, with longitude before latitude, matching the service's order.
        return YunxinService.getInstance().near(longitude, latitude, conditions);
    }

    @Override
    public Observable<ValidateEntivity> clear() {
        return YunxinService.getInstance().clear();
    }
}
