package app.popup;

import android.view.View;

/**
 * Runs on the main looper through the popup handler.
 */
class ShowEmojiTask implements Runnable {

	final EmojiLoadCallback parent;

	ShowEmojiTask(EmojiLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Clears and hides the animation first, then sets up the sticker the same way as stickers
		// that were already loaded.
		parent.gifView.setMovie(null);
		parent.gifView.setVisibility(View.GONE);
		parent.textView.showEmoji(parent.emoji);
		// The sticker in the shortcut sticker bar cannot be clicked to show the large map
		parent.textView.setDisableEmojiDetail(true);
		parent.textView.setDisableNextListenerUntilSuccess();
		parent.textView.setOnClickListener(new PopupClickListener(parent.owner, parent.callback, parent.emoji, parent.context));
	}
}
