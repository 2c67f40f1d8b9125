/*
 * Handles an image tap in the open-packet dialog. It starts a rotation animation on the tapped
 * image and asks the activity to open the packet, using the id held by the
 * RedPacketHistoryCallback that built the dialog.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.widget.ImageView;

import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.dialogs.DialogHelper;

/**
 * 红包开启回调
 */
class RedPacketOpenCallback implements DialogHelper.ImageClickListener {
    final RedPacketHistoryCallback callback;

    RedPacketOpenCallback(RedPacketHistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onImageClick(ImageView view) {
        ChatUtils.startRotateAnimation(view);
        callback.activity.openRedPacket(callback.redPacketId);
    }
}
