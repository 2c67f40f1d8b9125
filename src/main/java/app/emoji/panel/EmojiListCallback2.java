/*
 * Callback that receives either the loaded emoji list or the error that stopped loading.
 */
package app.emoji.panel;

import app.emoji.model.Emoji;

import java.util.List;

public interface EmojiListCallback2 {

    void onEmojisLoaded(List<Emoji> emojis);

    void onError(Throwable error);
}
