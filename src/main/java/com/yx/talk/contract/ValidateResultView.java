/*
 * Same shape as SimpleValidateView, except the success method is named OnSuccess with a capital O.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ValidateResultView extends BaseView {

    void onError(ApiException e);

    void OnSuccess(ValidateEntivity detailsEntivity);

}
