/*
 * Three face-to-face calls sharing the same longitude, latitude and cipher Strings; faceJoinGroup
 * emits an ImGroupEntivity, while clearFace and faceToFace emit a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

public interface FaceToFaceService {
    Observable<ValidateEntivity> clearFace(String longitude, String latitude, String cipher);
    Observable<ImGroupEntivity> faceJoinGroup(String longitude, String latitude, String cipher);

    Observable<ValidateEntivity> faceToFace(String longitude, String latitude, String cipher);
}
