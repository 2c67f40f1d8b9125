/*
 * Handles taps on media bubbles in ReliableChatActivity's list, where type 30 is video and type 4
 * is file. Videos open PlayerActivity2 with a videoUrl extra. The user's own files open at once
 * through an intent from ChatUtils. Received files first show a confirm dialog whose positive
 * button is a FileDownloadClickListener for the same position. Any other type value does nothing.
 */
package com.yx.talk.view.activitys.reliable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.video.PlayerActivity2;
import com.yx.talk.view.adapters.ChatRecyclerAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;

class MessageClickListener implements ChatRecyclerAdapter.OnDownloadClickListener {
    /**
     * FileDownloadClickListener and FileDownloadTask reach tblist and sendSuccess through this
     * field.
     */
    final ReliableChatActivity activity;

    MessageClickListener(ReliableChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadClick(int position, int type) {
        switch (type) {
            case 30:// 视频
                if (activity.tblist.get(position).isSendBySelf()) {
                    ImMessage imMessage = activity.tblist.get(position);
                    String url = null;
                    // An own video prefers the local path only when that path contains "storage"
                    // and the file still exists; otherwise the remote URL is used. Example: the
                    // path "/storage/emulated/0/a.mp4" has been deleted, so getVedioUrl() is
                    // played.
                    if (imMessage.getContent() != null
                            && imMessage.getContent().getVideoPath() != null
                            && imMessage.getContent().getVideoPath().contains("storage")) { // 本地路径
                        if (new File(imMessage.getContent().getVideoPath()).exists()) {
                            url = imMessage.getContent().getVideoPath();
                        } else {
                            url = imMessage.getContent().getVedioUrl();
                        }
                    } else {
                        url = imMessage.getContent().getVedioUrl();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", url);
                    activity.startActivity(PlayerActivity2.class, bundle);
                } else {
                    // 加载网络视频
                    String url = activity.tblist.get(position).getContent().getVedioUrl();
                    // A received video always streams from the remote URL and never uses a local
                    // path.
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", url);
                    activity.startActivity(PlayerActivity2.class, bundle);
                }
                break;
            case 4:
                if (activity.tblist.get(position).isSendBySelf()) {
                    //自己发送则之间打开文件
                    Intent intent = ChatUtils.getOpenFileIntent(activity.tblist.get(position).getContent()
                            .getFilePath());
                    // When getOpenFileIntent gives null for the path, a cannot-open toast replaces
                    // starting an activity.
                    if (intent == null) {
                        ToastUtils2.show(activity.getString(R.string.cannot_open_file));
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    // A received file is downloaded only after the user confirms. The listener
                    // keeps the position, and the list entry is looked up again when the button is
                    // pressed.
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.buildAlertView();
                    builder.setMessage(activity.getResources()
                            .getString(R.string.msg_is_download));
                    builder.setPositiveButton(activity.getResources()
                            .getString(R.string.confirm), new FileDownloadClickListener(this, position));
                    // The cancel button runs no action of its own.
                    builder.setNegativeButton(activity.getResources()
                            .getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // do nothing
                        }
                    });
                    builder.show();
                }
                break;
        }
    }
}
