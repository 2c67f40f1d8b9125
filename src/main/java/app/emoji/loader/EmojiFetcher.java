/*
 * Asks the server for the emojis behind a list of codes. Each returned Emoticon is converted to an
 * Emoji with EmojiBeanMapper before the listener is called.
 */
package app.emoji.loader;

import app.emoji.model.Emoji;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;
import app.emoji.panel.EmojiListCallback;
import app.oauth.api.EmojisByCodesRequest;
import app.oauth.api.TypedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks emojis up on the server by their codes and hands them back as models.
 */
public class EmojiFetcher {

    public static void fetch(List<String> codes, final EmojiListCallback listener) {
        new EmojisByCodesRequest().getByCodes(codes, new TypedCallback<Emoticon>() {
            @Override
            public void onResult(ApiResponse<Emoticon> response) {
                List<Emoji> emojis = new ArrayList<>();
                // A response without a data list still calls onSuccess, with an empty list.
                if (response.getDataList() != null) {
                    for (Emoticon emoticon : response.getDataList()) {
                        emojis.add(EmojiBeanMapper.toEmoji(emoticon));
                    }
                }
                listener.onSuccess(emojis);
            }

            @Override
            public void onError(Throwable error) {
                // The error is passed on unchanged, with no partial list.
                listener.onError(error);
            }
        });
    }
}
