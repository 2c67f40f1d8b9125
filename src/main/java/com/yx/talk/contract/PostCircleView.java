/*
 * Callbacks for posting to the circle: a SendCircleEntivity on post success, a plain
 * ValidateEntivity through onSuccess, and one shared onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface PostCircleView extends BaseView {
    void onSuccess(ValidateEntivity validateEntivity);

    void onPostcircleSuccess(SendCircleEntivity sendCircleEntivity);

    void onError(ApiException e);

}
