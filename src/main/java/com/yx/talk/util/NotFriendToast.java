/*
 * Shows a bottom-anchored dialog inviting the user to send a friend request to a given user.
 * Tapping its send button closes the dialog and calls requestFriend, which submits the request
 * through YunxinService and reports the outcome as a toast. A delayed task on the button closes
 * the dialog after three seconds if it is still open.
 */
package com.yx.talk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ToolsUtils;
import com.hjq.toast.ToastUtils;
import com.yx.talk.R;
import com.yx.talk.app.YunxinApplication;
import com.yx.talk.http.YunxinService;

public class NotFriendToast {
    /**
     * Sends "1", the target id and the current user's id. A server error toasts the exception's
     * display message, and success toasts a localized confirmation.
     */
    private static void requestFriend(String imId) {
        YunxinService.getInstance().requestFriend("1", imId, ToolsUtils.getMyUserId())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<AddFriendEntity>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(AddFriendEntity result) {
                        //申请成功
                        ToastUtils.show(YunxinApplication.getInstance().getResources().getString(R.string.friend_apply_already_commit));
                    }
                });
    }

    public static void show(Context context, final String userId) {
        try {
            // Any failure while building or showing the dialog is caught and printed, so callers
            // get no error.
            final Dialog dialog = new Dialog(context, R.style.DialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.toast_no_friend_to_send_invite, null);
            dialog.setContentView(view);
            TextView btSend = view.findViewById(R.id.btSend);
            btSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("NoFriendToast", "onclick");
                    // The isShowing check keeps the click and the three-second timer from both
                    // dismissing.
                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    requestFriend(userId);
                }
            });
            // Posting on the button runs the dismissal on the UI thread 3000 ms after the dialog
            // is set up.
            btSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            },3000);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            // A dim of 0 leaves the screen behind the dialog undimmed.
            p.dimAmount = 0.0f;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(p);
            // Back does not close the dialog, but a touch outside it does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
