/*
 * Routes keyboard events to EmojiSdk. Clicks depend on SdkConfig2.mode, while long presses, delete
 * and text input act on the edit view currently bound and are dropped when none is bound.
 */
package app.emoji.panel;

import com.ixdetec.bqmmsdk.ui.keyboard.KeyboardListener;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;

import app.emoji.config.SdkConfig2;
import app.emoji.pack.Emoticon;

import app.emoji.model.Emoji;
import app.oauth.api.EmojiActionApi;

import java.util.ArrayList;
import java.util.List;

class KeyboardEventListener implements KeyboardListener {
    final EmojiSdk sdk;

    KeyboardEventListener(EmojiSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * In "bqmm_im" mode a click goes to the send listener and is reported as a single "send"
     * action, but only if a listener is set. In "bqmm_cm" mode it is inserted into the edit view
     * with addFace, and any other mode ignores it.
     */
    @Override
    public void onEmojiClick(Emoji emoji) {
        if (SdkConfig2.mode.equals("bqmm_im")) {
            if (sdk.sendListener != null) {
                sdk.sendListener.onEmojiSelected(emoji);
                List<Emoticon> emojiList = new ArrayList<Emoticon>();
                Emoticon _emoji = new Emoticon();
                _emoji.setGuid(emoji.getGuid());
                _emoji.setEmoCode(emoji.getEmoCode());
                _emoji.setEmoText(emoji.getEmoText());
                _emoji.setPackage_id(emoji.getPackageId());
                emojiList.add(_emoji);
                if (emojiList.size() > 0) {
                    EmojiActionApi.sendEmojiAction("send", emojiList);
                }
            }
        } else if (SdkConfig2.mode.equals("bqmm_cm")) {
            BQMMEditView editView = sdk.getEditView();
            if (editView != null) {
                editView.addFace(emoji);
            }
        }
    }

    /**
     * Uses addEmoji, not the addFace that a click in "bqmm_cm" mode uses.
     */
    @Override
    public void onEmojiLongPress(Emoji emoji) {
        BQMMEditView bqmmEditView = sdk.getEditView();
        if (bqmmEditView != null) {
            bqmmEditView.addEmoji(emoji);
        }
    }

    /**
     * Goes through deleteBackward so that deletion behaves like a soft-keyboard delete key.
     */
    @Override
    public void onDeleteClick() {
        BQMMEditView bqmmEditView = sdk.getEditView();
        if (bqmmEditView != null) {
            sdk.deleteBackward(bqmmEditView);
        }
    }

    @Override
    public void onTextInput(String text) {
        BQMMEditView bqmmEditView = sdk.getEditView();
        if (bqmmEditView != null) {
            bqmmEditView.addEmoji(text);
        }
    }

}
