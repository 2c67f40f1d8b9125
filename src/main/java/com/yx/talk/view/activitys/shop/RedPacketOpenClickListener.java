/*
 * Handles a tap on the open image of the red packet dialog. It starts the rotate animation on that
 * image. It then asks the activity to open the packet whose id the owning RedPacketStatusCallback
 * holds.
 */
package com.yx.talk.view.activitys.shop;

import android.widget.ImageView;

import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.dialogs.DialogHelper;

class RedPacketOpenClickListener implements DialogHelper.ImageClickListener {
    final RedPacketStatusCallback callback;

    RedPacketOpenClickListener(RedPacketStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onImageClick(ImageView imageView) {
        ChatUtils.startRotateAnimation(imageView);
        RedPacketStatusCallback redPacketStatusCallback = this.callback;
        redPacketStatusCallback.chatActivity.openRedPacket(redPacketStatusCallback.redPacketId);
    }
}
