/*
 * Receives the result of a red packet status query for one message. API errors become a toast.
 * Status "1" shows the command bar when the red packet type is "3", and otherwise opens the
 * open-packet dialog, whose image tap goes through RedPacketOpenCallback to
 * activity.openRedPacket(redPacketId). Status "2" opens the details screen, and any other status
 * shows a gone toast.
 */
package com.yx.talk.view.activitys.reliable;

import android.os.Bundle;
import android.view.View;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.dialogs.DialogHelper;

import com.base.baselib.utils.ToastUtils2;

class RedPacketQueryCallback extends ErrorObserver<RedPacketHistoryEntivity> {
    final ReliableChatActivity activity;
    final ImMessage message;
    /**
     * RedPacketOpenCallback reads this id back when the dialog image is tapped.
     */
    final String redPacketId;

    RedPacketQueryCallback(ReliableChatActivity activity, ImMessage message, String redPacketId) {
        this.activity = activity;
        this.message = message;
        this.redPacketId = redPacketId;
    }

    @Override
    protected void onApiError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    @Override
    protected void onSuccess(RedPacketHistoryEntivity t) {
        if ("1".equals(t.getRedPacket().getStatus())) {
            if(message.getContent() != null && "3".equals(message.getContent().getRedPacketType())){
                // The message is remembered on the activity while the command bar is visible.
                activity.mredPacketImMessage = message;
                String commond = "";
                // A null or empty command falls back to the app name as the shown text. Example: a
                // command of "" displays the app_name string.
                if(message.getContent().getCommand() != null && !"".equals(message.getContent().getCommand())){
                    commond = message.getContent().getCommand();
                }else{
                    commond = activity.getResources().getString(R.string.app_name);
                }
                activity.txt_kl_content.setText(commond);
                activity.linear_bottom_kl.setVisibility(View.VISIBLE);
            }else{
                // 弹出拆红包对话框
                activity.redDialog = DialogHelper
                        .showCommonDialog(
                                activity,
                                t.getRedPacket().getHeadUrl(),
                                ChatUtils.getFriendDisplayName(ChatUtils
                                        .findFriendById(activity.destid)),
                                t.getRedPacket().getRedPacketContent(),
                                t.getRedPacket().getRedPacketType(),
                                new RedPacketOpenCallback(this));
            }
        } else if ("2".equals(t.getRedPacket().getStatus())) { // 已领取
            Bundle bundle = new Bundle();
            // The whole RedPacketHistoryEntivity goes under the key "redPacketId", together with
            // type 0.
            bundle.putSerializable("redPacketId", t);
            bundle.putInt("type", 0);
            activity.startActivity(RedPackageDetailsActivity.class, bundle);
        } else{
            // Any status other than "1" or "2", null included, ends here.
            ToastUtils2.show(activity.getString(R.string.redpaceked_is_gone));
        }
    }
}
