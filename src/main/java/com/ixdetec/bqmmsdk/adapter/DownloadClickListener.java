/*
 * Handles a tap on a package row's download button in the store list. Three outcomes are possible:
 * when downloads are disabled it shows the blocked message, when no user is logged in it shows the
 * login message, and otherwise it starts the download. Starting a download enqueues the package,
 * marks it as downloading, switches the visible button to its downloading look and logs a
 * shop-page event. The row is located by the adapter's getFlatPosition, the same number
 * getChildView assigns as the row view's id, so both sides must compute it identically.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixdetec.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import lib.sdk.base.utils.SessionUtils;
import emoji.download.DownloadManager;
import app.emoji.model.EmojiCategory;
import app.emoji.model.EmojiPackage;
import app.stats.EventTracker;
import lib.sdk.emoji.text.Strings;
import app.emoji.loader.FileUtils;
import app.emoji.usage.EmojiInfo;

class DownloadClickListener implements View.OnClickListener {
	final EmojiPackageAdapter adapter;
	final EmojiCategory category;
	final int childPosition;
	final ViewGroup parent;
	final int groupPosition;

	DownloadClickListener(EmojiPackageAdapter adapter, EmojiCategory emojiCategory, int childPosition, ViewGroup parent, int groupPosition) {
		this.adapter = adapter;
		this.category = emojiCategory;
		this.childPosition = childPosition;
		this.parent = parent;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		if (FileUtils.isDownloadDisabled()) {
			FileUtils
			.showMessage(adapter.context, Strings.Message2.downloadBlocked);
		} else if (SessionUtils.isLoggedIn(adapter.context)) {
			// queue the package for download
			DownloadManager.getInstance().enqueue(
					category.getEmojiPackages().get(childPosition));
			// State "2" is the value getChildView treats as downloading, so if the list rebinds
			// this row it keeps the downloading look instead of reverting to the download label.
			category.getEmojiPackages().get(childPosition).setDownstate("2");
			// show the row's download button as downloading
			View view = parent.findViewById(adapter
					.getFlatPosition(groupPosition, childPosition));
			// 570425348: id of the download button inside the row
			View downloadButtonItem = view.findViewById(570425348);
			// The instanceof test also rejects null, covering a row whose inner view is not a
			// DownloadButton.
			if (downloadButtonItem != null
					&& downloadButtonItem instanceof DownloadButton) {

				DownloadButton downloadButton = (DownloadButton) downloadButtonItem;
				downloadButton
						.setProgressTextColor(ResourceUtil
								.getColor(
										"bqmm_download_button_text_color_downloading",
										0xffffffff));
				downloadButton.setButtonState(1);
				downloadButton.setEnabled(false);
				// A progress of -1 is the value getChildView also uses for a download that has
				// started but reported no progress yet.
				downloadButton.setLabelWithProgress(
						Strings.Message2.downloading, -1.0F);
			}
			EmojiInfo info = new EmojiInfo();
			info.setCategoryId(category.getGuid());
			info.setPackageId(category.getEmojiPackages().get(childPosition)
					.getGuid());
			// The index logged here is the 0-based child position, whereas the item-click event
			// logs childIndex + 1.
			info.setIndex(childPosition);
			info.setPromotion(category.getEmojiPackages().get(childPosition)
					.getPromotion());
			EventTracker.logEvent(
					EventTracker.EventType.downloadPackageOnShopPage.toString(), info);
		} else {
			FileUtils
			.showMessage(adapter.context, Strings.Message2.loginRequired);
		}
	}
}
