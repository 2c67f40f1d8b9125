package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Deletes a label by its type id.
 */
public interface LabelDeleteApi {

    Observable<ValidateEntivity> deleteLable(String typeId);
}
