/*
 * Fetches the video profile of userId as a VideoUserInfoEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.VideoUserInfoEntivity;

import io.reactivex.Observable;

public interface VideoUserApi {
    Observable<VideoUserInfoEntivity> getVideoUserInfo(String userId);
}
