/*
 * Receives the result of a comment-delete request. An API error shows its message and leaves the
 * dialog open. Success closes the dialog, removes the comment from the shared list and rebinds the
 * adapter.
 */
package com.yx.talk.view.adapters;

import android.content.DialogInterface;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import com.base.baselib.utils.ToastUtils2;

class CommentDeleteCallback extends ErrorObserver<ValidateEntivity>
{

    final CommentDeleteClickListener listener;
    final DialogInterface dialog;
    final Object comment;

    CommentDeleteCallback(CommentDeleteClickListener listener, DialogInterface dialog)
    {
        this.listener = listener;
        this.dialog = dialog;
        // Holds the comment object chosen at request time, so success removes that object even if
        // the list order changes meanwhile.
        this.comment = listener.comments.get(listener.position);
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
        // Removes the comment captured when the request was made, then refreshes the whole
        // adapter.
        listener.comments.remove(comment);
        listener.adapter.notifyDataSetChanged();
    }
}
