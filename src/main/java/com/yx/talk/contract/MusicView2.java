/*
 * Callbacks for a music search: the matching ListBean items as a List on success, or an
 * ApiException, plus re-declared loading hooks.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;

import java.util.List;

public interface MusicView2 extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();

    void onSuccess(List<MusicsEntivity.ListBean> data);
    void onError(ApiException e);
}
