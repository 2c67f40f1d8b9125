package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;

import io.reactivex.Observable;

public interface VideoUserService {

    Observable<VideoUserInfoEntivity> getUserInfo(String token);

    /**
     * Profile fields go as separate Strings, and userid comes last, after city.
     */
    Observable<ValidateEntivity> follow(String token, String username, String sex, String birthday, String city,String userid);

}
