/*
 * Renames a label by labelId, also sending a groupId with it.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface LabelUpdateApi {
    Observable<ValidateEntivity> updateLable(String labelId, String name,  String groupId);

}
