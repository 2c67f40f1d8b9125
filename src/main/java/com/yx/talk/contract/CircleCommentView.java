/*
 * Callbacks for a circle feed screen covering loading, praise, comments, deletions and the circle
 * background. Besides the server result, each success method also receives values tied to the
 * request, such as a circle position, an id or a url. Errors mostly carry only the ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;

public interface CircleCommentView extends IBaseView {
    /**
     * pagecount and size go to both the success and the error of a circle load, so either outcome
     * can be tied to the page that was asked for.
     */
    void onGetCircleSuccess(MyCircleItem myCircleItem, int pagecount, int size);

    void onGetCircleError(ApiException e, int pagecount, int size);

    void onGetpariseSuccess(ValidateEntivity validateEntivity, int circlePosition, FavortItem addItem);

    void onGetpariseError(ApiException e);

    void onDelpariseSuccess(ValidateEntivity validateEntivity, int circlePosition);

    void onDelpariseError(ApiException e);

    void onDeletecircleSuccess(ValidateEntivity validateEntivity, String circleId);

    void onDeletecircleError(ApiException e);

    /**
     * Carries the comment's CommentItem and CommentConfig next to the circle position.
     */
    void onGetconmmentSuccess(DynamicCommentBean dynamicCommentBean, int circlePosition, CommentItem msg, CommentConfig commentConfig);

    void onGetconmmentError(ApiException e);

    void onDeleteUserCircleError(ApiException e);

    void onDeleteUsercircleSuccess(ValidateEntivity validateEntivity, String userId);

    void onSetcircleBackError(ApiException e);

    void onSetcircleBackSuccess(ValidateEntivity validateEntivity, String url);


}
