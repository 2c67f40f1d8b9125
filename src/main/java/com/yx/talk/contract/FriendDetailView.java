/*
 * Callbacks for a friend detail screen covering the circle preview, user lookups and friend
 * deletion; deletion has its own onDelError beside a general onError, and the loading toggles are
 * redeclared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface FriendDetailView extends BaseView {
    void onPreviewSuccess(Circlepreview entiity);

    /**
     * 	删除好友成功
     *
     * @param result
     */
    void OnDelSuccess(ValidateEntivity result);

    /**
     * 	删除好友失败
     *
     * @param e
     */
    void onDelError(ApiException e);

    /**
     * Both user lookup callbacks receive the same ImFriendEntivity type.
     */
    void onUserByIdSuccess(ImFriendEntivity entiity);

    void onGetUserDetailByIdSuccess(ImFriendEntivity entiity);

    void onError(ApiException e);
    @Override
    void showLoading();

    @Override
    void hideLoading();

}
