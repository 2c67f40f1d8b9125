/*
 * Starts the rotate animation on the tapped dialog image, then asks the chat activity to open the
 * red packet whose id the history callback holds.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.widget.ImageView;

import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.dialogs.DialogHelper;

/**
 * 打开红包
 */
class YXRedPacketOpenCallback implements DialogHelper.ImageClickListener {

	final YXRedPacketHistoryCallback callback;

	YXRedPacketOpenCallback(YXRedPacketHistoryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onImageClick(ImageView ima) {
		ChatUtils.startRotateAnimation(ima);
		callback.activity.openRedPacket(callback.redPacketId);
	}
}
