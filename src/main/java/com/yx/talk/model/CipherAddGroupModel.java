package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.CipherAddGroupContract;
import com.yx.talk.contract.FaceToFaceService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class CipherAddGroupModel implements FaceToFaceService, CipherAddGroupContract.Model {

    @Override
    public Observable<ValidateEntivity> faceToFace(String token, String type, String longAndLat) {
        // longAndLat is a single String. Any joining of the coordinates happens before this call.
        return YunxinService.getInstance().faceToFace(token, type, longAndLat);
    }

    @Override
    public Observable<ImGroupEntivity> faceJoinGroup(String token, String method, String phoneList) {
        // Unlike the other two calls, this one returns the group entity rather than a validation
        // result.
        return YunxinService.getInstance().faceJoinGroup(token, method, phoneList);
    }


    @Override
    public Observable<ValidateEntivity> clearFace(String token, String type, String get) {
        return YunxinService.getInstance().clearFace(token,type,get);
    }
}
