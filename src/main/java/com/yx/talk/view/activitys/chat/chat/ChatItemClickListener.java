/*
 * Routes download-button taps on chat rows by media type. For a file, the tap either opens the
 * local copy or shows a confirm dialog that leads into the storage-permission and download chain.
 * For a video, it opens PlayerActivity2 with a chosen path or URL. Each row is read from
 * activity.tblist by position, so the position must still be a valid index when the tap arrives.
 * Any media type other than 4 or 30 is ignored.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.view.activitys.video.PlayerActivity2;
import com.yx.talk.view.adapters.ChatRecyclerAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;

import com.yx.talk.R;

/**
 * 聊天记录项点击监听器
 */
class ChatItemClickListener implements ChatRecyclerAdapter.OnDownloadClickListener {
    /**
     * The permission listener, grant callback and save task reach tblist and sendSuccess through
     * this reference.
     */
    final ChatActivity activity;

    ChatItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadClick(int position, int mediaType) {
        // 4: 文件, 30: 视频
        if (mediaType == 4) {
            handleFileClick(position);
        } else if (mediaType == 30) {
            handleVideoClick(position);
        }
    }

    /**
     * 处理文件点击事件
     */
    private void handleFileClick(int position) {
        ImMessage message = activity.tblist.get(position);
        // Only your own messages whose sync is not "1" open from the stored local path. A null
        // sync also counts as not "1". Received messages, and your own with sync "1", go to the
        // download dialog.
        if (message.isSendBySelf() && !TextUtils.equals(message.getSync(), "1")) {
            Intent intent = ChatUtils.getOpenFileIntent(message.getContent().getFilePath());
            // A null intent is treated as the file being gone, and the fileisdelete toast is
            // shown.
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                ToastUtils2.showToast(activity.getString(R.string.fileisdelete));
            }
        } else {
            showDownloadFileDialog(position);
        }
    }

    /**
     * 显示下载文件对话框
     */
    private void showDownloadFileDialog(int position) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        dialog.buildAlertView();
        String content = activity.getResources().getString(R.string.start_down_file);
        dialog.setMessage(content);
        dialog.setPositiveButton(activity.getResources().getString(R.string.ok),
                new StoragePermissionClickListener(this, position));
        dialog.setNegativeButton(activity.getResources().getString(R.string.cancel),
                v -> {
                });
        dialog.show();
    }

    /**
     * 处理视频点击事件
     */
    private void handleVideoClick(int position) {
        String videoUrl;
        // For your own videos, the local path is used only when it contains "storage" and the file
        // still exists. For example, "/storage/emulated/0/a.mp4" plays locally, but if that file
        // was deleted the remote getVedioUrl is used.
        if (activity.tblist.get(position).isSendBySelf()) {
            ImMessage message = activity.tblist.get(position);
            if (message.getContent() != null
                    && message.getContent().getVideoPath() != null
                    && message.getContent().getVideoPath().contains("storage")) {
                File videoFile = new File(message.getContent().getVideoPath());
                if (videoFile.exists()) {
                    videoUrl = message.getContent().getVideoPath();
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
            // Received videos always play from the remote URL.
            videoUrl = activity.tblist.get(position).getContent().getVedioUrl();
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            activity.startActivity(PlayerActivity2.class, bundle);
        }
    }
}
