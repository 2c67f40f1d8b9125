/*
 * Receives the emoji that the user picked in the panel.
 */
package app.emoji.panel;

import app.emoji.model.Emoji;

public interface EmojiSelectListener {

    void onEmojiSelected(Emoji emoji);
}
