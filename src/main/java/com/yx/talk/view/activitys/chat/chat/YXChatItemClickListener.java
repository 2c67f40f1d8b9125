/*
 * Reacts to the chat adapter's download clicks, where id is an index into the activity's tblist. A
 * video message starts PlayerActivity2 with the chosen URL under "videoUrl". A file message sent
 * by the user is opened with an intent; for a received one, a confirmation dialog appears whose
 * confirm button is a FileMessageClickListener for that index. Other types do nothing.
 */
package com.yx.talk.view.activitys.chat.chat;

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

class YXChatItemClickListener implements  ChatRecyclerAdapter.OnDownloadClickListener {
	final YXChatActivity activity;

	YXChatItemClickListener(YXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadClick(int id, int msgType) {
		switch (msgType) {
			// video message
			case 30:
				Bundle bundle = new Bundle();
				String url = "";
				if (activity.tblist.get(id).isSendBySelf()) {
					ImMessage message = activity.tblist.get(id);

					// For a self-sent video, a local path containing "storage" is used only if
					// that file still exists; otherwise the remote video URL is played.
					if (message.getContent() != null &&
							message.getContent().getVideoPath() != null &&
							message.getContent().getVideoPath().contains("storage")) {
						if (new File(message.getContent().getVideoPath()).exists()) {
							url = message.getContent().getVideoPath();
						} else {
							url = message.getContent().getVedioUrl();
						}
					} else {
						url = message.getContent().getVedioUrl();
					}
				} else {
					url = activity.tblist.get(id).getContent().getVedioUrl();
				}
				bundle.putString("videoUrl", url);
				activity.startActivity(PlayerActivity2.class, bundle);
				break;
			// file message
			case 4:
				if (activity.tblist.get(id).isSendBySelf()) {
					// When getOpenFileIntent returns null, a toast replaces the launch.
					Intent intent = ChatUtils.getOpenFileIntent(activity.tblist.get(id).getContent().getFilePath());
					if (intent != null) {
						activity.startActivity(intent);
					} else {
						ToastUtils2.show(activity.getString(R.string.file_opening_tips));
					}
				} else {
					AlertDialogBuilder builder = new AlertDialogBuilder(activity);
					builder.buildAlertView();
					builder.setMessage(activity.getResources().getString(R.string.down_tips1));
					// The listener keeps this object and id, and later reaches the activity and
					// its tblist through it.
					builder.setPositiveButton(activity.getResources().getString(R.string.ensure), new FileMessageClickListener(this, id));
					builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
					builder.show();
				}

				break;
			default:
				break;
		}
	}
}
