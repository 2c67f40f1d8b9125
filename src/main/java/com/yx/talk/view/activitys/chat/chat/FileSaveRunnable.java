package com.yx.talk.view.activitys.chat.chat;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

/**
 * Downloads a received file on a worker thread. It then records the local path on the stored
 * message, on the in-memory list entry and on the content object.
 */
class FileSaveRunnable implements Runnable {
	final FileMessageClickListener listener;
	final String fileUrl;
	final ImMessage message;
	final MessageContent content;


	FileSaveRunnable(FileMessageClickListener l, String paramString, ImMessage im, MessageContent fileMsg) {
		listener = l;
		fileUrl = paramString;
		message = im;
		content = fileMsg;
	}

	@Override
	public void run() {
		String path = FileTransfer.downloadFile(fileUrl, 0, message.getMsgId());
		content.setFilished(true);
		// Indexes tblist by the position of the click, so the list must not have shifted since
		// then.
		listener.itemListener.activity.tblist.get(listener.position).getContent().setFilePath(path);
		listener.itemListener.activity.tblist.get(listener.position).getContent().setFilished(true);

		message.getContent().setFilePath(path);
		message.save();
		listener.itemListener.activity.sendSuccess(0x1111, null);
	}

}
