/*
 * Forwards profile lookups and follow requests to YunxinService.getInstance() and returns the
 * resulting Observable. No argument is changed on the way.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.yx.talk.contract.PersonalHomeContract;
import com.yx.talk.contract.VideoUserService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PersonalHomeModel implements VideoUserService, PersonalHomeContract.Model {
    @Override
    public Observable<VideoUserInfoEntivity> getUserInfo(String userId) {
        // The interface name getUserInfo differs from the service method it calls,
        // getVideoUserInfo.
        return YunxinService.getInstance().getVideoUserInfo(userId);
    }

    @Override
    public Observable<ValidateEntivity> follow(String userId, String userName, String
            userUrl, String fId, String fName, String fHeadUrl) {
        return YunxinService.getInstance().follow(userId,userName,userUrl,fId, fName,fHeadUrl);
    }
}
