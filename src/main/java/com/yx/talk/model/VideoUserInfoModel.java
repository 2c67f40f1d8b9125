/*
 * Fetches a video user's profile by passing userId to the YunxinService singleton and returning
 * its Observable unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.VideoUserInfoEntivity;
import com.yx.talk.contract.VideoUserApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class VideoUserInfoModel implements VideoUserApi {

    @Override
    public Observable<VideoUserInfoEntivity> getVideoUserInfo(String userId) {
        return YunxinService.getInstance().getVideoUserInfo(userId);
    }
}
