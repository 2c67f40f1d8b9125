/*
 * Callbacks for the group screen: two group lookups, an inquire lookup that also receives an id
 * and a source, a user lookup, a phone-tag refresh, a payment and a device refresh.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onGetGroupByIdSuccess(ImGroupEntivity group);
    void onGetGroupByIdError(ApiException e);
    void onGetGroupByIdbSuccess(ImGroupEntivity group);
    void onGetGroupByIdbError(ApiException e);
    /**
     * from is a String here, while onGetUserByIdSuccess takes an int from.
     */
    void onGetInquireGroupByIdSuccess(ImGroupEntivity group, String id, String from);
    void onGetInquireGroupByIdError(ApiException e);
    void onGetUserByIdSuccess(ImFriendEntivity user, int from);
    void onGetUserByIdError(ApiException e);
    void onGetRefushPhoneTagSuccess(ValidateEntivity result);
    void onGetRefushPhoneTagError(ApiException e);
    void onError(ApiException e);
    /**
     * Receives the target id and account as Strings alongside the payment result.
     */
    void onPaymoneySuccess(ValidateEntivity data, String toId, String account);
    void onPaymoneyError(ApiException e);
    void onRefreshDevSuccess(ValidateEntivity data);
}
