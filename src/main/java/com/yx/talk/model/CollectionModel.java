package com.yx.talk.model;

import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ColactionApi;
import com.yx.talk.contract.CollectionContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class CollectionModel implements ColactionApi, CollectionContract.Model {
    @Override
    public Observable<ColactionEntity> getcolaction(String pageNo, String userId) {
        // userId is forwarded unchanged.
        return YunxinService.getInstance().getcolaction(pageNo, userId);
    }

    @Override
    public Observable<ValidateEntivity> deletelaction(String favoriteId, String userId) {
        // Deletion takes the favoriteId as a String. Nothing checks that it is non-empty.
        return YunxinService.getInstance().deletelaction(favoriteId, userId);
    }
}
