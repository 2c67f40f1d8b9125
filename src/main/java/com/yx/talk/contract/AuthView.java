package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Receives results for three requests, each with its own success and error pair, except the first,
 * whose failure goes to the shared onError callback.
 */
public interface AuthView extends BaseView {
    void onGetAuthSuccess(ValidateEntivity entivity);
    void onError(ApiException e);
    void onGetAuthNoteSuccess(ValidateEntivity entivity);
    void onGetAuthNoteError(ApiException e);
    void onGetAuthorizatioSuccess(ValidateEntivity entivity);
    void onGetAuthorizatioError(ApiException e);
}
