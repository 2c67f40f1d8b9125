/*
 * Click handler for one popup emoji. It passes the emoji to the selection listener, then records a
 * clickPopupEmoji event with the emoji's package id and guid.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSelectListener;
import app.stats.EventTracker;
import app.emoji.usage.EmojiInfo;

class PopupClickListener implements View.OnClickListener {

	final EmojiSelectListener callback;
	final Emoji emoji;
	final Context context;

	PopupClickListener(PopupManager owner, EmojiSelectListener callback,
					   Emoji emoji, Context context) {
		this.callback = callback;
		this.emoji = emoji;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// With no listener the click is ignored entirely, statistics included. With no context the
		// selection still goes through but nothing is logged.
		if (callback != null) {
			callback.onEmojiSelected(emoji);
		} else {
			return;
		}
		if (context == null) {
			return;
		}
		EmojiInfo emojiInfo = new EmojiInfo();
		emojiInfo.setPackageId(emoji.getPackageId());
		emojiInfo.setEmojiId(emoji.getGuid());
		EventTracker.logEvent(EventTracker.EventType.clickPopupEmoji.toString(), emojiInfo);
	}
}
