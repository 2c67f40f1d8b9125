/*
 * Default selection handler for popup emojis. With an SDK send listener set, it hands the emoji to
 * that listener and clears the input box. It then reports a single "send" action with the emoji's
 * guid, code and text, and closes the popup. Without a listener it does nothing and the popup
 * stays open.
 */
package app.popup;

import app.emoji.model.Emoji;
import app.emoji.panel.EmojiSdk;
import app.emoji.panel.EmojiSelectListener;
import app.oauth.api.EmojiActionApi;
import app.emoji.pack.Emoticon;

import java.util.ArrayList;
import java.util.List;

class SendEmojiCallback implements EmojiSelectListener {

	final PopupManager owner;

	SendEmojiCallback(PopupManager owner) {
		this.owner = owner;
	}

	@Override
	public void onEmojiSelected(Emoji emoji) {
		if (EmojiSdk.getInstance().getSendListener() != null) {
			EmojiSdk.getInstance().getSendListener().onEmojiSelected(emoji);
			EmojiSdk.getInstance().getEditView().setText("");
			List<Emoticon> emoticons = new ArrayList<Emoticon>();
			Emoticon emoticon = new Emoticon();
			emoticon.setGuid(emoji.getGuid());
			emoticon.setEmoCode(emoji.getEmoCode());
			emoticon.setEmoText(emoji.getEmoText());
			emoticons.add(emoticon);
			if (emoticons.size() > 0) {
				EmojiActionApi.sendEmojiAction("send", emoticons);
			}
			owner.dismissPopup();
		}
	}
}
