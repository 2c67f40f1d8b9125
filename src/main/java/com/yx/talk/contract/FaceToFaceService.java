package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

public interface FaceToFaceService {
    Observable<ValidateEntivity> clearFace(String token, String type, String code );
    /**
     * Unlike the other two calls, this returns an ImGroupEntivity, not a ValidateEntivity.
     */
    Observable<ImGroupEntivity> faceJoinGroup(String token, String type, String code );

    Observable<ValidateEntivity> faceToFace(String token, String type, String code );
}
