/*
 * Handles the confirm button of the download dialog for a file message: it reloads the message,
 * downloads a missing attachment on a new thread through FileSaveRunnable, or, when the file is
 * already local, marks it finished, saves it and calls the activity's sendSuccess with 0x1111.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

class FileMessageClickListener implements View.OnClickListener {

	final YXChatItemClickListener itemListener;
	final int position;

	FileMessageClickListener(YXChatItemClickListener itemListener, int position) {
		this.itemListener = itemListener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// position indexes the activity's tblist; the stored row is reloaded by that entry's
		// database id, and a missing row ends the click.
		ImMessage im = SugarRecord.findById(ImMessage.class, itemListener.activity.tblist.get(position).getId());
		if (im == null) {
			return;
		}
		MessageContent fileContent = im.getContent();
		final String fileUrl = fileContent.getFileUrl();
		if (fileUrl != null) {
			boolean isFileExist;
			isFileExist = ChatUtils.isLocalFileExists(fileUrl);

			if (!isFileExist) {
				new Thread(new FileSaveRunnable(this, fileUrl, im, fileContent)).start();
			} else {
				fileContent.setFilished(true);
				itemListener.activity.tblist.get(position).getContent().setFilished(true);

				im.save();
				itemListener.activity.sendSuccess(0x1111, null);
			}
		}
	}
}
