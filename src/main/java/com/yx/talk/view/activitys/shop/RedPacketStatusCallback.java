/*
 * Receives the result of a red packet status query and picks what to show from the returned
 * status. Status "1" opens either a dialog or the command bar, "2" opens the details screen, and
 * any other status shows the overtime toast. API errors only show the server's message. The
 * message and redPacketId given at construction are shared with the dialog's click listener.
 */
package com.yx.talk.view.activitys.shop;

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

class RedPacketStatusCallback extends ErrorObserver<RedPacketHistoryEntivity> {
    final ShopChatActivity chatActivity;
    final ImMessage message;
    final String redPacketId;

    RedPacketStatusCallback(ShopChatActivity chatActivity, ImMessage message, String redPacketId) {
        this.chatActivity = chatActivity;
        this.message = message;
        this.redPacketId = redPacketId;
    }

    @Override
    protected void onApiError(ApiException e) {
        ToastUtils2.showToast(e.getDisplayMessage());
    }

    @Override
    protected void onSuccess(RedPacketHistoryEntivity entivity) {
        if ("1".equals(entivity.getRedPacket().getStatus())) {
            // A packet whose content is null, or whose redPacketType is not "3", gets the common
            // dialog. Its name comes from the friend found by destid, and its image click opens
            // redPacketId.
            if (this.message.getContent() == null || !"3".equals(this.message.getContent().getRedPacketType())) {
                ShopChatActivity shopChatActivity = this.chatActivity;
                shopChatActivity.redDialog = DialogHelper.showCommonDialog(shopChatActivity, entivity.getRedPacket().getHeadUrl(), ChatUtils.getFriendDisplayName(ChatUtils.findFriendById(this.chatActivity.destid)), entivity.getRedPacket().getRedPacketContent(), entivity.getRedPacket().getRedPacketType(), new RedPacketOpenClickListener(this));
                return;
            }
            // A type "3" packet is instead stored on the activity and the bottom bar is shown with
            // its command text. When the command is null or empty, the gx_facai string is shown
            // instead.
            this.chatActivity.mredPacketImMessage = this.message;
            this.chatActivity.txt_kl_content.setText((this.message.getContent().getCommand() == null || "".equals(this.message.getContent().getCommand())) ? this.chatActivity.getResources().getString(R.string.gx_facai) : this.message.getContent().getCommand());
            this.chatActivity.linear_bottom_kl.setVisibility(View.VISIBLE);
            return;
        } else if ("2".equals(entivity.getRedPacket().getStatus())) {
            Bundle bundle = new Bundle();
            // The whole response is passed under the key redPacketId, together with type 0.
            bundle.putSerializable("redPacketId", entivity);
            bundle.putInt("type", 0);
            this.chatActivity.startActivity(RedPackageDetailsActivity.class, bundle);
            return;
        } else {
            ToastUtils2.showToast(this.chatActivity.getString(R.string.red_package_already_overtime));
        }
    }
}
