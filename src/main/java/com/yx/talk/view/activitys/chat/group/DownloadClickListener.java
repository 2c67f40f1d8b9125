/*
 * Click handler for the confirm dialog's OK button. It asks PermissionUtils for
 * MANAGE_EXTERNAL_STORAGE with a reason text for the user, and passes a PermissionGrantedHandler
 * that carries this listener and therefore the message position.
 */
package com.yx.talk.view.activitys.chat.group;

import android.view.View;

import com.yx.talk.util.PermissionUtils;

class DownloadClickListener implements View.OnClickListener {
    final ChatItemClickListener chatItemListener;
    /**
     * Index into the activity's tblist, captured when the dialog is built and read again only when
     * permission is granted.
     */
    final int position;

    DownloadClickListener(ChatItemClickListener chatItemListener, int position) {
        this.chatItemListener = chatItemListener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String reason = "需要文件存储权限,用于保存文件";
        String permissionToRequest = "android.permission.MANAGE_EXTERNAL_STORAGE";

        PermissionGrantedHandler handler = new PermissionGrantedHandler(this);
        PermissionUtils.requestPermission(chatItemListener.activity, reason, handler, permissionToRequest);
    }
}
