/*
 * Callbacks for a video user screen: user info arrives as a VideoUserInfoEntivity, a follow result
 * as a ValidateEntivity, and both share onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VideoUserView2 extends BaseView {
    void onUserInfoSuccess(VideoUserInfoEntivity videoUserInfoEntivity);

    void onFollowSuccess(ValidateEntivity validateEntivity);
    void onError(ApiException e);

}
