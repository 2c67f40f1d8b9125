/*
 * Finishes a package deletion on the thread of the looper it was bound to. For message 74599 it
 * broadcasts the removal and removes the package from the adapter's list. It then refreshes the
 * list and closes the progress dialog.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.os.Handler;
import android.os.Message;

import app.emoji.model.EmojiPackage;

/**
 * 表情包删除完成后，广播移除、刷新列表并关闭对话框。
 */
class PackageDeleteHandler extends Handler {
	final PackageListAdapter owner;

	PackageDeleteHandler(final PackageListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 74599) {
			EmojiPackage emojiPackage = (EmojiPackage) msg.obj;
			owner.broadcastRemove(emojiPackage.getGuid(), emojiPackage);
			
			owner.packages.remove(emojiPackage);
			owner.notifyDataSetChanged();
			owner.progressDialog.dismiss();
		}
	}
	
}
