/*
 * Holds the views and listener of one popup cell whose image is still loading.
 */
package app.popup;

import android.content.Context;

import image.loader.ImageManager;
import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSelectListener;

import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmsdk.widget.GifMovieView;

class EmojiLoadCallback implements ImageManager.LoadCallback {

	final PopupManager owner;
	final GifMovieView gifView;
	final BQMMMessageText textView;
	final EmojiSelectListener callback;
	final Emoji emoji;
	final Context context;

	EmojiLoadCallback(PopupManager owner, GifMovieView gifView,
			BQMMMessageText textView, Emoji emoji,
			EmojiSelectListener callback, Context context) {
		this.owner = owner;
		this.gifView = gifView;
		this.textView = textView;
		this.emoji = emoji;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onSuccess(String url) {
		// Posting to the PopupManager handler, which uses the main looper, makes ShowEmojiTask
		// swap the loading animation for the emoji on the UI thread.
		owner.handler.post(new ShowEmojiTask(this));
	}

	/**
	 * A failed load changes nothing, so the cell keeps its loading animation and gets no click
	 * listener.
	 */
	@Override
	public void onFailure() {

	}
}
