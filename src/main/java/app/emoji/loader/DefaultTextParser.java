package app.emoji.loader;

import app.emoji.model.Emoji;
import app.emoji.panel.EmojiTextUtils;
import app.emoji.panel.TextParser;

import java.util.List;

/**
 * The parser used when none is set: "[code]" parts that match an emoji become that emoji.
 */
public class DefaultTextParser implements TextParser {

    @Override
    public List<Object> parse(String text, List<Emoji> emojis) {
        return EmojiTextUtils.splitTextToObjects(text, emojis);
    }
}
