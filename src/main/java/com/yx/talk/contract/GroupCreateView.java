/*
 * Callbacks for group creation: the created ImGroupEntivity on success or an ApiException, plus
 * the loading hooks re-declared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupCreateView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onCreateGroupSuccess(ImGroupEntivity group);
    void onError(ApiException e);

}
