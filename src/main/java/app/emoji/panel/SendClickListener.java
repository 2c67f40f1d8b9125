/*
 * Sends the text in the panel's edit box when the send button is clicked. It parses the text
 * against emojis read from the database, hands the result to the panel's send method and then
 * counts a send-button event. A missing edit box or empty text stops everything, including the
 * event count.
 */
package app.emoji.panel;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixdetec.bqmmsdk.widget.BQMMEditView;

import app.emoji.config.SdkConfig2;
import app.emoji.model.Emoji;
import app.stats.EventTracker;

import java.util.List;

/**
 * 发送按钮的点击监听。
 */
class SendClickListener implements View.OnClickListener {

    final EmojiSdk panel;

    SendClickListener(EmojiSdk panel) {
        this.panel = panel;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        BQMMEditView editView = panel.getEditView();
        if (editView == null) {
            return;
        }

        String input = editView.getText().toString();
        if (input.isEmpty()) {
            return;
        }

        List<Emoji> emojiList;
        // In "bqmm_im" mode only emojis whose isEmoji flag is 1 are candidates for parsing; in
        // every other mode all stored emojis are.
        if (SdkConfig2.mode.equals("bqmm_im")) {//判断是否为IM
            emojiList = EmojiDao.getInstance().findEnabledEmojis();
        } else {
            emojiList = EmojiDao.getInstance().findAllEmojis();
        }

        // The parser gets the raw text with the candidate list, and its mixed list of objects goes
        // unchanged to sendEmojis.
        List<Object> parsed = panel.getEmojiParser().parse(input, emojiList);
        panel.sendEmojis(parsed);

        if (!EmojiSdk.isInitialized()) {
            editView.setText("");
            editView.getEmojiList().clear();
        }

        // 上传相应的发送事件ID：用户点击发送按钮
        EventTracker.countEvent(EventTracker.EventType.clickSendButton.toString());
    }
}
