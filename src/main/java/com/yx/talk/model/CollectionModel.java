package com.yx.talk.model;

import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ColactionApi;
import com.yx.talk.contract.CollectionContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class CollectionModel implements ColactionApi, CollectionContract.Model {
    @Override
    public Observable<ColactionEntity> getcolaction(String token, String type) {
        // type is forwarded unchanged.
        return YunxinService.getInstance().getcolaction(token, type);
    }

    @Override
    public Observable<ValidateEntivity> deletelaction(String token, String id) {
        // Deletion takes the item id as a String. Nothing checks that it is non-empty.
        return YunxinService.getInstance().deletelaction(token, id);
    }
}
