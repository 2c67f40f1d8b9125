/*
 * Routes a tap on a chat item's download area by message type. Type 30 plays a video, and type 4
 * either opens a local file or asks before downloading it. Any other type does nothing. Message
 * data is always read from the activity's tblist at the tapped position, so that position must
 * still index the list the adapter shows.
 */
package com.yx.talk.view.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.view.activitys.video.PlayerActivity2;
import com.yx.talk.view.adapters.ShopChatRecyclerAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;

import com.yx.talk.R;

class ChatItemClickHandler implements ShopChatRecyclerAdapter.DownloadClickListener {
    /**
     * Gives access to tblist and to the activity's start and string helpers. The handler is also
     * passed to FileDownloadClickListener, which reaches the activity through it.
     */
    final ShopChatActivity chatActivity;

    ChatItemClickHandler(ShopChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onDownloadClick(int position, int type) {
        if (type != 4) {
            if (type == 30) {
                if (this.chatActivity.tblist.get(position).isSendBySelf()) {
                    ImMessage imMessage = this.chatActivity.tblist.get(position);
                    // For the user's own video, the local videoPath is used only when it contains
                    // "storage" and the file still exists. Otherwise the remote vedioUrl is used.
                    // Example: a storage path whose file was deleted falls back to getVedioUrl().
                    String vedioUrl = (imMessage.getContent() == null || imMessage.getContent().getVideoPath() == null || !imMessage.getContent().getVideoPath().contains("storage")) ? imMessage.getContent().getVedioUrl() : new File(imMessage.getContent().getVideoPath()).exists() ? imMessage.getContent().getVideoPath() : imMessage.getContent().getVedioUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", vedioUrl);
                    this.chatActivity.startActivity(PlayerActivity2.class, bundle);
                    return;
                }
                // A video sent by the other side always plays from its remote URL.
                String vedioUrl = this.chatActivity.tblist.get(position).getContent().getVedioUrl();
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", vedioUrl);
                this.chatActivity.startActivity(PlayerActivity2.class, bundle);
            }
        } else if (this.chatActivity.tblist.get(position).isSendBySelf()) {
            // The user's own file opens from its stored local path. A null intent from ChatUtils
            // is reported with the fileisdelete toast instead.
            Intent openFileIntent = ChatUtils.getOpenFileIntent(this.chatActivity.tblist.get(position).getContent().getFilePath());
            if (openFileIntent != null) {
                this.chatActivity.startActivity(openFileIntent);
            } else {
                ToastUtils2.showToast(this.chatActivity.getString(R.string.fileisdelete));
            }
        } else {
            // A file received from others needs confirmation first. Only the positive button acts,
            // through FileDownloadClickListener with the same position. The negative button only
            // closes the dialog.
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.chatActivity);
            alertDialogBuilder.buildAlertView();
            alertDialogBuilder.setMessage(this.chatActivity.getResources().getString(R.string.start_down_file));
            alertDialogBuilder.setPositiveButton(this.chatActivity.getResources().getString(R.string.ok), new FileDownloadClickListener(this, position));
            alertDialogBuilder.setNegativeButton(this.chatActivity.getResources().getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            alertDialogBuilder.show();
        }
    }
}
