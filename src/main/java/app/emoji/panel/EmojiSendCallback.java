/*
 * Lets the host app receive emojis picked on the keyboard and the composed message content.
 */
package app.emoji.panel;

import app.emoji.model.Emoji;

import java.util.List;

public interface EmojiSendCallback {
    public void onEmojiSelected(Emoji emoji);

    public void onContentChanged(List<Object> list, boolean isEmoji);
}
