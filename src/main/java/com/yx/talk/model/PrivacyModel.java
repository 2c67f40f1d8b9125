package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PrivacyContract;
import com.yx.talk.contract.PrivateSettingApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PrivacyModel implements PrivateSettingApi, PrivacyContract.Model {

    @Override
    public Observable<ValidateEntivity> updatePrivateSetting(String p, String recycle, String userID, String o) {
        // Arguments pass through in their declared order: p, recycle, userID, o.
        return YunxinService.getInstance().updatePrivateSetting(p,recycle,userID,o);
    }
}
