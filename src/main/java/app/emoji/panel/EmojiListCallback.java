/*
 * Receives the emoji list, or the failure, requested through EmojiSdk.fetchEmojis.
 */
package app.emoji.panel;

import app.emoji.model.Emoji;

import java.util.List;

public interface EmojiListCallback {

    void onSuccess(List<Emoji> responseInfo);

    void onError(Throwable arg0);
}
