package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import app.emoji.model.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input: plain text plus emojis, each held as "[emoCode]" (shown as its picture) so the
 * send button's parser finds it again.
 */
public class BQMMEditView extends EditText {
    private final List<Emoji> emojiList = new ArrayList<>();

    public BQMMEditView(Context context) {
        super(context);
    }

    public BQMMEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BQMMEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the emoji's code at the cursor.
     */
    public void addEmoji(Emoji emoji) {
        String code = "[" + emoji.getEmoCode() + "]";
        SpannableString s = new SpannableString(code);
        Drawable d = EmojiDrawables.load(getResources(), emoji, (int) (getTextSize() * 1.3f));
        if (d != null) {
            s.setSpan(new EmojiSpan(d), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        insert(s);
        emojiList.add(emoji);
    }

    public void addFace(Emoji emoji) {
        addEmoji(emoji);
    }

    /**
     * Inserts text at the cursor.
     */
    public void addEmoji(String text) {
        insert(text);
    }

    private void insert(CharSequence s) {
        Editable text = getEditableText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), s);
    }

    public List<Emoji> getEmojiList() {
        return emojiList;
    }
}
