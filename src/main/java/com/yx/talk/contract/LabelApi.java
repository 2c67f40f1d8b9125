package com.yx.talk.contract;

import com.base.baselib.entry.MyLableEntivity;

import io.reactivex.Observable;

/**
 * friendIds travels as one String alongside the label name.
 */
public interface LabelApi {
    Observable<MyLableEntivity> createLable(String friendIds, String lableName);
}
