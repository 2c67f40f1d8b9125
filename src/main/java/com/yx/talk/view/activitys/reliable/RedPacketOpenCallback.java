package com.yx.talk.view.activitys.reliable;

import android.widget.ImageView;

import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.dialogs.DialogHelper;

/**
 * Starts the rotation on the tapped image, then asks the activity to open the packet for redPacketId.
 */
class RedPacketOpenCallback implements DialogHelper.ImageClickListener {
    final RedPacketQueryCallback owner;

    RedPacketOpenCallback(RedPacketQueryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onImageClick(ImageView iv) {
        ChatUtils.startRotateAnimation(iv);
        owner.activity.openRedPacket(owner.redPacketId);
    }
}
