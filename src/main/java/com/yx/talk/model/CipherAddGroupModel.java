/*
 * Face-to-face grouping model. Its three calls each send the same longitude, latitude and cipher
 * triple to the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.CipherAddGroupContract;
import com.yx.talk.contract.FaceToFaceService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class CipherAddGroupModel implements FaceToFaceService, CipherAddGroupContract.Model {

    @Override
    public Observable<ValidateEntivity> faceToFace(String longitude, String latitude, String cipher) {
        // Coordinates arrive as Strings and are forwarded without parsing or range checks.
        return YunxinService.getInstance().faceToFace(longitude, latitude, cipher);
    }

    @Override
    public Observable<ImGroupEntivity> faceJoinGroup(String longitude, String latitude, String cipher) {
        // Unlike faceToFace and clearFace, this returns an ImGroupEntivity rather than a
        // ValidateEntivity.
        return YunxinService.getInstance().faceJoinGroup(longitude, latitude, cipher);
    }


    @Override
    public Observable<ValidateEntivity> clearFace(String longitude, String latitude, String cipher) {
        return YunxinService.getInstance().clearFace(longitude,latitude,cipher);
    }
}
