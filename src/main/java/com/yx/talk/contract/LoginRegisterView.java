package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Callbacks for login, registration and code requests. Login failures go to onError, while
 * registration and validate-number failures have dedicated error callbacks.
 */
public interface LoginRegisterView extends BaseView{
    void onSuccess(LoginEntivity loginEntivity);
    void onError(ApiException e);
    /**
     * Receives the phone and password as separate arguments alongside the new ImFriendEntivity.
     */
    void onRegisterSuccess(ImFriendEntivity entivity,String phone, String password);
    void onRegisterError(ApiException e);
    void onPigCodeSuccess(ValidateEntivity entivity);
    /**
     * Also receives a type string next to the result.
     */
    void onCeckPigSuccess(ValidateEntivity entivity, String type);
    void onGetValidateNumSuccess(ValidateEntivity entivity);
    void onGetValidateNumError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
