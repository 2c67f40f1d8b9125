package com.yx.talk.view.adapters;

import android.content.DialogInterface;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import com.base.baselib.utils.ToastUtils2;

/**
 * Handles the server reply to a comment delete. An API error only shows a toast.
 */
class CommentDeleteCallback extends ErrorObserver<ValidateEntivity>
{

    final CommentDeleteClickListener listener;
    final DialogInterface dialog;

    CommentDeleteCallback(CommentDeleteClickListener listener, DialogInterface dialog)
    {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    protected void onApiError(ApiException e)
    {
        ToastUtils2.show(e.getDisplayMessage());
    }

    @Override
    protected void onSuccess(ValidateEntivity validateEntivity)
    {
        dialog.dismiss();
        // Removes by the index captured when the dialog was opened, then refreshes the whole
        // adapter.
        listener.comments.remove(listener.position);
        listener.adapter.notifyDataSetChanged();
    }
}
