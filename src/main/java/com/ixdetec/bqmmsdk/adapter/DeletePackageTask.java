/*
 * Runs on a worker thread to remove one emoji package. It deletes the package's two cache
 * directories and drops its config record, then clears its emoji codes from the in-memory map if
 * it is an emoji-type package. Next it deletes the package and its emoji rows from the data store
 * and resets its config flags. Last, it posts message 74599 to the adapter's handler, which
 * finishes the work on the handler's thread.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.os.Message;

import java.io.File;
import java.util.List;

import app.emoji.loader.AppConfig;
import app.common.util.EmojiPathHelper;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;

class DeletePackageTask implements Runnable {
	final DeleteClickListener owner;
	final EmojiPackage packageItem;

	DeletePackageTask(DeleteClickListener owner, EmojiPackage p) {
		this.owner = owner;
		this.packageItem = p;
	}

	@Override
	public void run() {
		
		EmojiPathHelper.deleteCacheDir(owner.owner.context, "mmemoji_cache" + File.separator + this.packageItem.getGuid());
		EmojiPathHelper.deleteCacheDir(owner.owner.context, "bqmm_gif" + File.separator + this.packageItem.getGuid());
		AppConfig.getInstance().removePackageRecord(this.packageItem.getGuid());
		// The emoji rows are fetched here, before deleteEmojisByPackage runs below; after that
		// call there would be no rows left to find codes for.
		if (this.packageItem.getGuid() != null
				&& this.packageItem.is_emoji()) {
			//emoji 类表情包需要从表情表中移除其表情
			List<Emoji> emojis = owner.owner.dataStore
					.findEmojisByPackage(this.packageItem
							.getGuid());
			owner.owner.removeEmojisFromCache(emojis);
		}
		
		//删除表情包及其表情的记录
		owner.owner.dataStore.deleteByGuid(this.packageItem.getGuid());
		owner.owner.dataStore.deleteEmojisByPackage(this.packageItem.getGuid());
		AppConfig.getInstance().resetPackageFlags(this.packageItem.getGuid());
		Message msg = new Message();
		msg.what = 74599;
		msg.obj = this.packageItem;
		owner.owner.handler.sendMessage(msg);
		
	}
}
