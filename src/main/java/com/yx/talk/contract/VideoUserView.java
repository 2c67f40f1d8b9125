/*
 * Callbacks delivering a user's VideoUserInfoEntivity, or the ApiException when fetching it fails.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VideoUserView extends BaseView {

    void onError(ApiException e);

    void onSuccess(VideoUserInfoEntivity videos);
}
