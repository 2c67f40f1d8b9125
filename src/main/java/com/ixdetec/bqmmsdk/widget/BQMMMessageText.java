/*
 * Turns a message into spans. showMessage collects codes either from a "facetype" codes array or
 * from the bracketed parts of the text, resolves them through the local EmojiDao and renders them
 * with span(). Sticker codes missing locally are fetched through EmojiSdk; when an emoji comes
 * back, its image is downloaded and the text is spanned again. messageSerial ties each
 * asynchronous result to the call that started it, so a view reused for another message ignores
 * late answers.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import app.emoji.loader.EmojiSpanner;
import app.emoji.model.Emoji;
import app.emoji.panel.EmojiDao;
import app.emoji.panel.EmojiListCallback;
import app.emoji.panel.EmojiSdk;
import image.loader.ImageManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows an emoji message: a single sticker ("facetype" with its codes, e.g. [["code","1"]]) at
 * sticker size, or text whose "[code]"/"[text]" parts become emoji pictures at emoji size. Codes
 * not stored locally are asked of the SDK's server; if it fails, the text stays as it is.
 */
public class BQMMMessageText extends TextView {
    /**
     * Captures the contents of a bracket pair that has no nested brackets: in "hi [smile] [a[b]"
     * it finds "smile" and "b".
     */
    private static final Pattern BRACKETS = Pattern.compile("\\[([^\\[\\]]+)\\]");
    /**
     * The sizes are the square pixel bounds given to EmojiDrawables. span treats stickerSize
     * combined with a single emoji as the sticker case.
     */
    private int stickerSize = 300;
    private int emojiSize = 60;
    private float unicodeEmojiSpanSizeRatio = 1.0f;
    private boolean disableEmojiDetail;
    private boolean disableNextListenerUntilSuccess;
    /**
     * Bumped by every showEmoji and showMessage call; callbacks compare the value they captured
     * against it to drop results meant for an earlier message.
     */
    private int messageSerial;

    public BQMMMessageText(Context context) {
        super(context);
    }

    public BQMMMessageText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BQMMMessageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStickerSize(int size) {
        this.stickerSize = size;
    }

    public void setEmojiSize(int size) {
        this.emojiSize = size;
    }

    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
        this.unicodeEmojiSpanSizeRatio = ratio;
    }

    public void setDisableEmojiDetail(boolean disable) {
        this.disableEmojiDetail = disable;
    }

    public void setDisableNextListenerUntilSuccess() {
        this.disableNextListenerUntilSuccess = true;
    }

    /**
     * Shows one emoji as a sticker.
     */
    public void showEmoji(Emoji emoji) {
        messageSerial++;
        setText(span("[" + emoji.getEmoText() + "]", listOf(emoji), stickerSize));
        disableNextListenerUntilSuccess = false;
    }

    public void showMessage(String text, String type, JSONArray codes) {
        final int serial = ++messageSerial;
        final String shown = text == null ? "" : text;
        // Sticker mode needs both the "facetype" type and at least one code; any other message is
        // parsed as text.
        final boolean sticker = "facetype".equals(type) && codes != null && codes.length() > 0;
        final List<String> wanted = new ArrayList<>();
        if (sticker) {
            for (int i = 0; i < codes.length(); i++) {
                JSONArray item = codes.optJSONArray(i);
                // Each entry is either an array whose first element is the code, e.g.
                // ["code","1"], or a bare string.
                wanted.add(item != null ? item.optString(0) : codes.optString(i));
            }
        } else {
            Matcher m = BRACKETS.matcher(shown);
            while (m.find()) {
                wanted.add(m.group(1));
            }
        }
        // a tap on a sticker opens its detail, unless disabled (as for the shortcut bar's stickers)
        setOnClickListener(!sticker || wanted.isEmpty() ? null : v -> {
            if (!disableEmojiDetail) EmojiSdk.getInstance().openEmojiDetail(getContext(), wanted.get(0));
        });
        // With no codes, or with an SDK that has no context yet, the text gets only unicode emoji
        // spans.
        if (wanted.isEmpty() || EmojiSdk.getInstance().getContext() == null) {
            setText(span(shown, new ArrayList<Emoji>(), emojiSize));
            return;
        }
        List<Emoji> found = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String code : wanted) {
            // Only the first emoji per code is used. Text parts fall back to matching by emoji
            // text, while sticker codes that miss locally are queued for the server.
            List<Emoji> list = EmojiDao.getInstance().findEmojisByCode(code);
            if (list != null && !list.isEmpty()) {
                found.add(list.get(0));
            } else if (!sticker) {
                found.addAll(findByText(code));
            } else {
                missing.add(code);
            }
        }
        if (sticker) {
            // A sticker with nothing found shows the raw text. Otherwise an empty text is labelled
            // with the first emoji's text in brackets, so that span has something to cover.
            setText(found.isEmpty() ? shown : span(shown.isEmpty() ? "[" + found.get(0).getEmoText() + "]" : shown, found, stickerSize));
        } else {
            setText(span(shown, found, emojiSize));
        }
        if (!missing.isEmpty()) {
            // Results are posted to the main looper before the view is touched.
            final Handler main = new Handler(Looper.getMainLooper());
            EmojiSdk.getInstance().fetchEmojis(missing, new EmojiListCallback() {
                @Override
                public void onSuccess(final List<Emoji> emojis) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // A changed messageSerial means a newer message owns the view, and
                            // this result is dropped.
                            if (serial == messageSerial && emojis != null && !emojis.isEmpty()) {
                                final String label = shown.isEmpty() ? "[" + emojis.get(0).getEmoText() + "]" : shown;
                                setText(span(label, emojis, stickerSize));
                                // its package is not downloaded: the picture comes from its url, as the detail screen loads it
                                final Emoji emoji = emojis.get(0);
                                ImageManager.loadEmoji(emoji.getMainImage(), null, new ImageManager.LoadCallback() {
                                    @Override
                                    public void onSuccess(String path) {
                                        // Recording the downloaded path lets EmojiDrawables find
                                        // the file on the second span pass. The serial is checked
                                        // again because this download is asynchronous too.
                                        emoji.setPathofImage(path);
                                        if (serial == messageSerial) setText(span(label, emojis, stickerSize));
                                    }

                                    @Override
                                    public void onFailure() {
                                        // the name shown stays
                                    }
                                }, emoji.getGuid(), emoji.getPackageId());
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable error) {
                    // the text shown stays
                }
            });
        }
    }

    private List<Emoji> findByText(String text) {
        List<Emoji> result = new ArrayList<>();
        // Scans every stored emoji and stops at the first whose text equals the bracket contents,
        // so the result holds zero or one emoji.
        for (Emoji e : EmojiDao.getInstance().findAllEmojis()) {
            if (text.equals(e.getEmoText())) {
                result.add(e);
                break;
            }
        }
        return result;
    }

    private CharSequence span(String text, List<Emoji> emojis, int size) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // A single emoji at sticker size covers the whole text, whatever it says. If its picture
        // can't be loaded, the text stays plain, with no unicode spans.
        if (emojis.size() == 1 && size == stickerSize) {
            Drawable d = EmojiDrawables.load(getResources(), emojis.get(0), size);
            if (d != null) {
                sb.setSpan(new EmojiSpan(d), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return sb;
        }
        Matcher m = BRACKETS.matcher(text);
        while (m.find()) {
            for (Emoji e : emojis) {
                // Each bracketed part takes the first emoji whose code or text equals its
                // contents. For example, "hi [smile]" with an emoji coded "smile" is spanned from
                // index 3 to 10; unmatched parts stay as text.
                if (m.group(1).equals(e.getEmoCode()) || m.group(1).equals(e.getEmoText())) {
                    Drawable d = EmojiDrawables.load(getResources(), e, size);
                    if (d != null) {
                        sb.setSpan(new EmojiSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
            }
        }
        // unicode emoji at unicodeEmojiSpanSizeRatio times the text size, where no emoji span is yet
        EmojiSpanner.addEmojiSpans(sb, 0, sb.length(), unicodeEmojiSpanSizeRatio, getPaint(), new Class[]{EmojiSpan.class});
        return sb;
    }

    private static List<Emoji> listOf(Emoji emoji) {
        List<Emoji> list = new ArrayList<>();
        list.add(emoji);
        return list;
    }
}
