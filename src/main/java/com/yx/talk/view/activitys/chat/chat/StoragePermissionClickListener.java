/*
 * Handles the confirm button of the download dialog. It requests MANAGE_EXTERNAL_STORAGE with an
 * explanation, and once the permission is granted, FileGrantCallback continues the download for
 * the stored position.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.view.View;

import com.yx.talk.util.PermissionUtils;

/**
 * 存储权限点击监听器
 */
class StoragePermissionClickListener implements View.OnClickListener {
    final ChatItemClickListener itemListener;
    /**
     * The position is fixed when the dialog is built. FileGrantCallback and SaveFileTask later use
     * it to index tblist.
     */
    final int position;

    StoragePermissionClickListener(ChatItemClickListener itemListener, int position) {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This rationale text is shown to the user with the request and says that storage
        // permission is needed to save files.
        String content = "需要文件存储权限,用于保存文件";

        PermissionUtils.requestPermission(
                itemListener.activity,
                content,
                new FileGrantCallback(this),
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}
