/*
 * Text view whose setSpanText passes the given string straight to setText as plain text.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 聊天文字内容；表情以 Unicode 字符随文字显示。
 */
public class GifTextView extends AppCompatTextView {
    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String text, boolean isGif) {
        setText(text);
    }
}
