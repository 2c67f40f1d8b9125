package com.ixdetec.bqmmsdk.ui.keyboard;

import app.emoji.model.Emoji;

/**
 * Told when an emoji of a keyboard page is tapped.
 */
public interface EmojiClickListener {
    void onEmojiClick(Emoji emoji);
}
