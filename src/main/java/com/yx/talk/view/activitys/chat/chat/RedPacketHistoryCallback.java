/*
 * Handles the server's answer about a tapped red packet. Status "1" means not yet opened: a
 * command packet (type "3") shows the command input bar, and any other type shows an open dialog
 * whose image click goes to RedPacketOpenCallback. Status "2" opens the details screen, and any
 * other status shows the expired toast. API errors only show their display message.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.os.Bundle;
import android.view.View;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.dialogs.DialogHelper;

import com.base.baselib.utils.ToastUtils2;

import com.yx.talk.R;

/**
 * 红包历史回调
 */
class RedPacketHistoryCallback extends ErrorObserver<RedPacketHistoryEntivity> {
    final ChatActivity activity;
    final ImMessage message;
    /**
     * The id is held for RedPacketOpenCallback, which passes it to the activity's openRedPacket.
     */
    final String redPacketId;

    RedPacketHistoryCallback(ChatActivity activity, ImMessage message, String redPacketId) {
        this.activity = activity;
        this.message = message;
        this.redPacketId = redPacketId;
    }

    @Override
    protected void onApiError(ApiException e) {
        ToastUtils2.showToast(e.getDisplayMessage());
    }

    @Override
    protected void onSuccess(RedPacketHistoryEntivity redPacketHistoryEntivity) {

        // The constant is the receiver of equals, so a null status falls through to the expired
        // toast.
        if ("1".equals(redPacketHistoryEntivity.getRedPacket().getStatus())) {
            //未拆取
            if (message.getContent() != null
                    && "3".equals(message.getContent().getRedPacketType())) {
                //口令红包 输入口令
                activity.mredPacketImMessage = message;
                String command = message.getContent().getCommand();
                // A null or empty command is replaced with the gx_facai string, so the bar never
                // shows blank text.
                if (command == null || "".equals(command)) {
                    command = activity.getResources().getString(R.string.gx_facai);
                }
                activity.txt_kl_content.setText(command);
                // Taps on this bar reach the activity's onClick through the click listener bound
                // in ChatActivity_ViewBinding.
                activity.linear_bottom_kl.setVisibility(View.VISIBLE);
            } else {
                //显示拆开红包对话框
                activity.redDialog = DialogHelper.showCommonDialog(
                        activity,
                        redPacketHistoryEntivity.getRedPacket().getHeadUrl(),
                        ChatUtils.getFriendDisplayName(ChatUtils.findFriendById(activity.destid)),
                        redPacketHistoryEntivity.getRedPacket().getRedPacketContent(),
                        redPacketHistoryEntivity.getRedPacket().getRedPacketType(),
                        new RedPacketOpenCallback(this));
            }
        } else if ("2".equals(redPacketHistoryEntivity.getRedPacket().getStatus())) {
            //已拆取
            Bundle bundle = new Bundle();
            // The whole response entity goes under this key, with type 0 passed alongside.
            bundle.putSerializable("redPacketId", redPacketHistoryEntivity);
            bundle.putInt("type", 0);
            activity.startActivity(RedPackageDetailsActivity.class, bundle);
        } else {
            // This branch covers every status other than "1" or "2", null included.
            ToastUtils2.showToast(activity.getString(R.string.red_package_already_overtime));
        }
    }
}
