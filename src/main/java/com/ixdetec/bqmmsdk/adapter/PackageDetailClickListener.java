/*
 * Opens the package detail screen when a package row is tapped. It passes the package as a
 * serializable extra under "EmojiPackages" and logs a click event with the package id before
 * starting the activity.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.emoji.usage.EmojiInfo;
import app.stats.EventTracker;
import com.ixdetec.bqmmsdk.ui.store.EmojiPackageDetail;
import app.emoji.model.EmojiPackage;

class PackageDetailClickListener implements View.OnClickListener {
	final PackageListAdapter owner;
	final EmojiPackage packageItem;
	
	PackageDetailClickListener(PackageListAdapter owner, EmojiPackage packageItem) {
		this.owner = owner;
		this.packageItem = packageItem;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, EmojiPackageDetail.class);
		Bundle bundle = new Bundle();
		// The download state is set on the same object that sits in the adapter's list, so the
		// change is there as well as in the extra.
		packageItem.setDownstate("1");
		bundle.putSerializable("EmojiPackages", packageItem);
		intent.putExtras(bundle);

		EmojiInfo emojiInfo = new EmojiInfo();
		emojiInfo.setPackageId(packageItem.getGuid());
		EventTracker.logEvent(EventTracker.EventType.clickPackageItemOnEmojisPage.toString(), emojiInfo);
		owner.context.startActivity(intent);
	}
	
}
