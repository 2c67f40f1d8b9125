/*
 * Callbacks for a friend-circle post screen, with one success and one error method per CircleApi
 * request. These cover like, unlike, comment, delete, delete by feedId and loading a single post.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface DynamicCommentView extends BaseView {
    void onPariseSuccess(ValidateEntivity validateEntivity);

    void onDelPariseSuccess(ValidateEntivity validateEntivity);

    void onConmmentSuccess(DynamicCommentBean dynamicCommentBean);

    /**
     * Both delete callbacks also receive a type String alongside the response.
     */
    void onDeletecircleSuccess(ValidateEntivity validateEntivity, String type);

    void onDeleteUsercircleSuccess(ValidateEntivity validateEntivity, String type);

    void onOnecircleSuccess(CircleItemEntity circleItemEntity);

    void onPariseError(ApiException e);

    void onDelPariseError(ApiException e);

    void onConmmentError(ApiException e);

    void onDeletecircleError(ApiException e);

    void onDeleteUserCircleError(ApiException e);

    void onOnecircleError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();

}
