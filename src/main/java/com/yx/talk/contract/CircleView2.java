package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Success and error callbacks are paired one-to-one for three circle requests, and each failure
 * arrives as an ApiException.
 */
public interface CircleView2 extends BaseView {
    void onMycircleSuccess(MyCircleItem entity);
    void onMycircleError(ApiException e);
    /**
     * Receives the image URL as a separate argument beside the ValidateEntivity result.
     */
    void onCirclebackSuccess(ValidateEntivity entity,String imgurl);
    void onCirclebackError(ApiException e);
    void onFriendCirclebackSuccess(String imgUrl);
    void onFriendCirclebackError(ApiException e);
}
