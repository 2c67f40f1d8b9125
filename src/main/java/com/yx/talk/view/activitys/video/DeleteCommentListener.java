/*
 * Confirm-button handler for deleting one comment: it reads the comment's fcid at the stored
 * position and calls delCircleComment. Results are switched to the main thread, and the
 * subscription is disposed at the activity's ON_DESTROY. On success it dismisses the dialog,
 * removes the entry from the list it was given and redraws commentList without reloading; on error
 * it shows a toast and leaves the dialog open.
 */
package com.yx.talk.view.activitys.video;

import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

class DeleteCommentListener implements DialogInterface.OnClickListener {
    public DeleteCommentListener(CirclealldetailActivity activity, List<CommontsEntity> comments,
                                 int position) {
        mComments = comments;
        mPosition = position;
        mActivity = activity;
    }

    /**
     * The index is fixed when the dialog is built and is read from mComments only when confirm is
     * pressed.
     */
    int mPosition;
    List<CommontsEntity> mComments;
    final CirclealldetailActivity mActivity;

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        String fcid = mComments.get(mPosition).getFcid();
        YunxinService.getInstance().delCircleComment(fcid)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        dialog.dismiss();
                        // Removes by index from the list showDelDialog passed in, the same object
                        // handed to commentList.setDatas, then asks the activity's commentList to
                        // redraw.
                        mComments.remove(mPosition);
                        mActivity.commentList.notifyDataSetChanged();
                    }
                });
    }
}
