package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;

import io.reactivex.Observable;

public interface VideoUserService {

    Observable<VideoUserInfoEntivity> getUserInfo(String userId);

    /**
     * The follower's and the followed user's id, name and head url go as separate Strings.
     */
    Observable<ValidateEntivity> follow(String userId, String userName, String userUrl, String fId, String fName,String fHeadUrl);

}
