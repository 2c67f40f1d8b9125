/*
 * Turns text plus a list of emojis into a list of objects; getEmojiParser supplies
 * DefaultTextParser when none is stored.
 */
package app.emoji.panel;

import app.emoji.model.Emoji;

import java.util.List;

public interface TextParser {
    public List<Object> parse(String text, List<Emoji> emojis);

}
