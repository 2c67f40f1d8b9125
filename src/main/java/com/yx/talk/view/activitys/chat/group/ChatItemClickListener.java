/*
 * Handles the chat adapter's download callback for entries in the activity's tblist; only message
 * types 4 (file) and 30 (video) do anything. A message counts as the user's own if it is marked
 * sent by self or if its sender id, as a string, equals activity.myId. For a file that is not the
 * user's own, or whose sync value is "1", a confirm dialog is shown, and its OK button starts the
 * permission-and-download chain in DownloadClickListener. Otherwise the file opens from its stored
 * path. For video, own messages prefer a local path that still exists, and every other case uses
 * the remote URL for PlayerActivity2.
 */
package com.yx.talk.view.activitys.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.view.activitys.video.PlayerActivity2;
import com.yx.talk.view.adapters.ChatGroupRecyclerAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;

import com.yx.talk.R;

class ChatItemClickListener implements ChatGroupRecyclerAdapter.OnDownloadClickListener {
    final ChatGroupActivity activity;

    ChatItemClickListener(ChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadClick(int position, int msgType) {
        // fromId is turned into a string by appending "", so the comparison is textual. Either
        // condition alone marks the message as the user's own.
        boolean tag = activity.tblist.get(position).isSendBySelf();
        if (TextUtils.equals(activity.myId, activity.tblist.get(position).getFromId() + "")) {
            tag = true;
        }
        switch (msgType) {
            //文件
            case 4:
                // Only the user's own messages without sync "1" skip the dialog and open straight
                // from the local file path.
                if (!tag || TextUtils.equals(activity.tblist.get(position).getSync(), "1")) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.buildAlertView();
                    builder.setMessage(activity.getResources().getString(R.string.start_down_file));
                    final int finalPositon = position;
                    // Cancel has an empty handler, so declining starts no download.
                    builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DownloadClickListener(this, finalPositon));
                    builder.show();
                } else {
                    String file_path = activity.tblist.get(position).getContent().getFilePath();
                    // A null intent from ChatUtils leads to the file-deleted toast, not to an
                    // activity launch.
                    Intent intent = ChatUtils.getOpenFileIntent(file_path);
                    if (intent != null) {
                        activity.startActivity(intent);
                    } else {
                        ToastUtils2.show(activity.getString(R.string.fileisdelete));
                    }
                }
                break;
            //视频
            case 30:
                // 如果是自己发送的视频
                if (tag) {
                    ImMessage message = activity.tblist.get(position);

                    String videoUrl = "";
                    if (message.getContent() != null && message.getContent().getVideoPath() != null) {
                        // 判断 本地视频路径是否还在
                        if (message.getContent().getVideoPath().contains("storage")) {
                            if (new File(message.getContent().getVideoPath()).exists()) {
                                videoUrl = message.getContent().getVideoPath();
                            } else {
                                videoUrl = message.getContent().getVedioUrl();
                            }
                        } else {
                            videoUrl = message.getContent().getVedioUrl();
                        }
                    } else {
                        videoUrl = message.getContent().getVedioUrl();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", videoUrl);
                    activity.startActivity(PlayerActivity2.class, bundle);
                } else {
                    // Videos from other users always play from the remote URL.
                    String vedioUrl = activity.tblist.get(position).getContent().getVedioUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", vedioUrl);
                    activity.startActivity(PlayerActivity2.class, bundle);
                }
                break;
        }
    }
}
