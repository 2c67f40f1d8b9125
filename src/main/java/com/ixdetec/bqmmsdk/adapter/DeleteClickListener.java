/*
 * Handles a tap on a package row's remove button. Unless the file layer reports it is busy, it
 * shows the adapter's progress dialog and starts a background DeletePackageTask for the package at
 * the stored index. It then logs a removal event with that package's id.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.view.View;

import app.emoji.loader.FileUtils;
import app.emoji.usage.EmojiInfo;
import app.stats.EventTracker;
import app.emoji.model.EmojiPackage;

class DeleteClickListener implements View.OnClickListener {
	final PackageListAdapter owner;
	final int position;

	DeleteClickListener(final PackageListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		final EmojiPackage pack = owner.packages.get(position);
		if (FileUtils.isBusy()) {
			return;
		}
		
		owner.progressDialog.show();
		new Thread(new DeletePackageTask(this, pack)).start();
		
		EmojiInfo emojiInfo = new EmojiInfo();
		emojiInfo.setPackageId(pack.getGuid());
		EventTracker.logEvent(EventTracker.EventType.removePackageOnMyEmojisPage.toString(), emojiInfo);
	}
	
}
