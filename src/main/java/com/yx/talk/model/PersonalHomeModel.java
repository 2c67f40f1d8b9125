package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.yx.talk.contract.PersonalHomeContract;
import com.yx.talk.contract.VideoUserService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Implements VideoUserService on top of YunxinService.
 */
public class PersonalHomeModel implements VideoUserService, PersonalHomeContract.Model {
    @Override
    public Observable<VideoUserInfoEntivity> getUserInfo(String p) {
        // getUserInfo maps to YunxinService.getVideoUserInfo, so the name differs across the two
        // layers.
        return YunxinService.getInstance().getVideoUserInfo(p);
    }

    @Override
    public Observable<ValidateEntivity> follow(String p, String follow, String
            followSource, String followTargetId, String accessToken, String followType) {
        return YunxinService.getInstance().follow(p,follow,followSource,followTargetId, accessToken,followType);
    }
}
