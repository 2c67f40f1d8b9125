/*
 * Deletes a label through the YunxinService singleton and returns the service Observable
 * unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.LabelDeleteApi;
import com.yx.talk.contract.MyLabelContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Deletion sends only the lableId.
 */
public class MyLabelModel implements LabelDeleteApi, MyLabelContract.Model {
    @Override
    public Observable<ValidateEntivity> deleteLable(String lableId) {
        // lableId is passed on as received.
        return YunxinService.getInstance().deleteLable(lableId);
    }
}
