/*
 * Opens the package detail screen when a store row is tapped and logs a shop-page click event. The
 * package is placed in the intent extras as a Serializable under the key "EmojiPackages". The
 * event records the category and package guids, the package's promotion value and a 1-based index.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdetec.bqmmsdk.ui.store.EmojiPackageDetail;

import java.io.Serializable;

import app.emoji.model.EmojiCategory;
import app.emoji.model.EmojiPackage;
import app.stats.EventTracker;
import app.emoji.usage.EmojiInfo;

class PackageClickListener implements View.OnClickListener {
	final EmojiPackageAdapter adapter;
	final EmojiCategory category;
	final int childIndex;

	PackageClickListener(EmojiPackageAdapter adapter, EmojiCategory category, int childIndex) {
		this.adapter = adapter;
		this.category = category;
		this.childIndex = childIndex;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, EmojiPackageDetail.class);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException if the package object is not Serializable.
		bundle.putSerializable("EmojiPackages",
				(Serializable) category.getEmojiPackages().get(childIndex));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
		EmojiInfo info = new EmojiInfo();
		info.setCategoryId(category.getGuid());
		info.setPackageId(category.getEmojiPackages().get(childIndex).getGuid());
		// The index is 1-based here, while the download event from DownloadClickListener logs the
		// 0-based child position.
		info.setIndex(childIndex + 1);
		info.setPromotion(category.getEmojiPackages().get(childIndex).getPromotion());
		EventTracker.logEvent(EventTracker.EventType.clickPackageItemOnShopPage.toString(),
				info);
	}

}
