package com.ixdetec.bqmmsdk.ui.keyboard;

import app.emoji.model.Emoji;

/**
 * What the emoji keyboard reports: a chosen emoji, a long press, the delete key and plain text.
 */
public interface KeyboardListener {
    void onEmojiClick(Emoji emoji);

    void onEmojiLongPress(Emoji emoji);

    void onDeleteClick();

    void onTextInput(String text);
}
