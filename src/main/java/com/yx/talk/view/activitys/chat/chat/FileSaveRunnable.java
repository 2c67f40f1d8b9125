/*
 * Runs on a worker thread to download a file message's attachment, then stores the returned path
 * and the finished flag on the matching tblist entry and on the stored message, saves that
 * message, and calls the activity's sendSuccess with 0x1111.
 */
package com.yx.talk.view.activitys.chat.chat;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

class FileSaveRunnable implements Runnable {
	final FileMessageClickListener listener;
	final String fileUrl;
	final ImMessage message;
	final MessageContent content;


	FileSaveRunnable(FileMessageClickListener listener, String fileUrl, ImMessage message, MessageContent content) {
		this.listener = listener;
		this.fileUrl = fileUrl;
		this.message = message;
		this.content = content;
	}

	@Override
	public void run() {
		// This worker thread waits here until downloadFile returns the local path used below.
		final String path = FileTransfer.downloadFile(fileUrl, 0, message.getMsgId());
		content.setFilished(true);
		// Looks up the tblist entry by message id on the UI thread, since the list may have
		// shifted since the click.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < listener.itemListener.activity.tblist.size(); i++) {
					if (Objects.equals(listener.itemListener.activity.tblist.get(i).getMsgId(), message.getMsgId())) {
						listener.itemListener.activity.tblist.get(i).getContent().setFilePath(path);
						listener.itemListener.activity.tblist.get(i).getContent().setFilished(true);
						break;
					}
				}
			}
		});

		// The posted list update and this save run independently, so either may finish first.
		message.getContent().setFilePath(path);
		message.save();
		listener.itemListener.activity.sendSuccess(0x1111, null);
	}

}
