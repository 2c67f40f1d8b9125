/*
 * Handles the server's reply to a single reply-deletion request that RemoveCommonThread starts. An
 * API error shows its display message. Success reloads page 1 of the deleted reply's comment into
 * the same nested adapter and row holder.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import com.base.baselib.utils.ToastUtils2;

class RemoveCommonCallback extends ErrorObserver<ValidateEntivity> {
    final RemoveCommonThread thread;

    RemoveCommonCallback(RemoveCommonThread thread) {
        this.thread = thread;
    }

    protected void onApiError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    protected void onSuccess(ValidateEntivity entivity) {
        // Page 1 replaces the nested adapter's data instead of appending, so the removed reply no
        // longer appears.
        this.thread.outerAdapter.loadData(this.thread.commonAdapter, this.thread.holder, "" + this.thread.bean.getCommonId(), 1);
    }
}
