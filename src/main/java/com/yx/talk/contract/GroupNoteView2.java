/*
 * Callbacks for listing group notices and deleting one, each with its own error callback; the
 * notice list arrives as a single GetNoticeListEntity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupNoteView2 extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onGetNoteListSuccess(GetNoticeListEntity notice);
    void onGetNoteListError(ApiException e);
    void onDeleteGroupNoteSuccess(ValidateEntivity result);
    void onDeleteGroupNoteError(ApiException e);
}
