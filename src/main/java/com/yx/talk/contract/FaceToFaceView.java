/*
 * Callbacks for face-to-face results: clearing and group joining have their own success methods,
 * onSuccess takes a plain ValidateEntivity, and a single onError takes any ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface FaceToFaceView extends BaseView {
    void onClearFaceSuccess(ValidateEntivity validateEntivity);

    void onSuccess(ValidateEntivity validateEntivity);

    void onError(ApiException e);

    void onJoinGroupSuccess(ImGroupEntivity imGroupEntivity);
}
