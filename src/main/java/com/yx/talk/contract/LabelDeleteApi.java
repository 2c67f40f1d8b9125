package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Deletes a label by its lableId.
 */
public interface LabelDeleteApi {

    Observable<ValidateEntivity> deleteLable(String lableId);
}
