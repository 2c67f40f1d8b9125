/*
 * Handles the server's red packet history reply for a tapped message. With status "1", a packet
 * whose content type is "3" shows the command bar and is remembered in mredPacketImMessage; any
 * other type opens a dialog whose image tap goes to YXRedPacketOpenCallback. Status "2" opens
 * RedPackageDetailsActivity. Any other status, and any API error, only shows a toast. The activity
 * and redPacketId fields are read later by the open callback.
 */
package com.yx.talk.view.activitys.chat.chat;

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

/**
 * 红包回调
 */
class YXRedPacketHistoryCallback extends ErrorObserver<RedPacketHistoryEntivity> {

	final YXChatActivity activity;
	final ImMessage message;
	final String redPacketId;

	YXRedPacketHistoryCallback(YXChatActivity activity, ImMessage message, String redPacketId) {
		this.activity = activity;
		this.message = message;
		this.redPacketId = redPacketId;
	}

	@Override
	protected void onApiError(ApiException e) {
		ToastUtils2.show(e.getDisplayMessage());
	}

	@Override
	protected void onSuccess(RedPacketHistoryEntivity redPacket) {
		if ("1".equals(redPacket.getRedPacket().getStatus())) {
			if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
				activity.mredPacketImMessage = message;
				String commadName = activity.getResources().getString(R.string.kouling);
				// A null or empty command falls back to the kouling string resource.
				if (message.getContent().getCommand() != null && !"".equals(message.getContent().getCommand())) {
					commadName = message.getContent().getCommand();
				}
				activity.txt_kl_content.setText(commadName);
				activity.linear_bottom_kl.setVisibility(View.VISIBLE);

			} else {

				// The dialog is stored in redDialog on the activity; its title uses the display
				// name of the friend found by destid.
				activity.redDialog = DialogHelper.showCommonDialog(activity, redPacket.getRedPacket().getHeadUrl(),
						ChatUtils.getFriendDisplayName(ChatUtils.
								findFriendById(activity.destid)), redPacket.getRedPacket().getRedPacketContent(),
						redPacket.getRedPacket().getRedPacketType(),
						new YXRedPacketOpenCallback(YXRedPacketHistoryCallback.this));
			}


		} else if ("2".equals(redPacket.getRedPacket().getStatus())) {
			Bundle bundle = new Bundle();
			// The key "redPacketId" carries the whole response object, not an id string, with type
			// 0.
			bundle.putSerializable("redPacketId", redPacket);
			bundle.putInt("type", 0);
			activity.startActivity(RedPackageDetailsActivity.class, bundle);
		} else {
			ToastUtils2.show(activity.getString(R.string.open_redpackage_tips));
		}
	}
}
