package com.yx.talk.view.activitys.chat.chat;

import android.widget.ImageView;

import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.dialogs.DialogHelper;

/**
 * 打开红包
 */
class RedPacketOpenCallback implements DialogHelper.ImageClickListener {

	final RedPacketHistoryCallback callback;

	RedPacketOpenCallback(RedPacketHistoryCallback b) {
		callback = b;
	}

	@Override
	public void onImageClick(ImageView ima) {
		// Starts the spin on the tapped image, then asks the activity to open the packet by its
		// id.
		ChatUtils.startRotateAnimation(ima);
		callback.activity.openRedPacket(callback.redPacketId);
	}
}
