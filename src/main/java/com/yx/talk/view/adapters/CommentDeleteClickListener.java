/*
 * Runs when delete is confirmed in the comment dialog. It sends the comment's fcid to the delete
 * service on the schedulers from RxSchedulers and passes the result to CommentDeleteCallback.
 */
package com.yx.talk.view.adapters;

import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.http.YunxinService;

import java.util.List;

class CommentDeleteClickListener implements DialogInterface.OnClickListener
{

    final CircleAdapter adapter;
    final List comments;
    final int position;

    CommentDeleteClickListener(CircleAdapter adapter, List comments, int position)
    {
        this.adapter = adapter;
        this.comments = comments;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // adapter.context must be an AppCompatActivity or the cast throws. The subscription is
        // disposed when that activity reaches ON_DESTROY.
        YunxinService.getInstance()
                     .delCircleComment(((CommontsEntity) comments.get(position)).getFcid())
                     .compose(RxSchedulers.applySchedulers())
                     .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((AppCompatActivity) adapter.context, Lifecycle.Event.ON_DESTROY)))
                     .subscribe(new CommentDeleteCallback(this, dialog));
    }
}
