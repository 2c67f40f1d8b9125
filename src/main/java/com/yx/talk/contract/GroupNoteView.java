package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Create and update each have their own success and error callback, so a screen serving both can
 * tell which operation finished or failed.
 */
public interface GroupNoteView extends BaseView {
    void onCreateGroupNoteSuccess(ValidateEntivity entivity);
    void onCreateGroupNoteError(ApiException e);
    void onUpdateGroupNoteSuccess(ValidateEntivity entivity);
    void onUpdateGroupNoteError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
