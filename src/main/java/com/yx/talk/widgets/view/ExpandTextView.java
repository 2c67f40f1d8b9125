/*
 * Vertical pair of a content TextView and a toggle TextView, both built in code. setText first
 * lets the content show every line, then after layout uses the line count to decide whether to
 * show the toggle. applyExpand sets the line limit and toggle label only when the toggle is
 * visible. Clicking the toggle flips expand and reports the new state.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 动态正文：超过最大行数时折叠，下面的“全文/收起”切换展开状态并通知监听者。
 */
public class ExpandTextView extends LinearLayout {
    public interface ExpandStatusListener {
        void onExpandStatusChanged(boolean isExpand);
    }

    /**
     * This is the collapsed line limit; text with 7 or more lines gets the toggle.
     */
    private static final int MAX_LINES = 6;
    private final TextView contentText;
    private final TextView toggleText;
    private boolean expand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        toggleText = new TextView(context);
        toggleText.setTextColor(Color.parseColor("#576B95"));
        toggleText.setVisibility(GONE);
        addView(contentText);
        addView(toggleText);
        toggleText.setOnClickListener(v -> {
            setExpand(!expand);
            if (expandStatusListener != null) {
                expandStatusListener.onExpandStatusChanged(expand);
            }
        });
    }

    public void setText(CharSequence text) {
        contentText.setText(text);
        // Lifting the limit before measuring lets getLineCount report the full count, not one
        // capped by an earlier collapse.
        contentText.setMaxLines(Integer.MAX_VALUE);
        // Posted so the line count is read after the new text has been laid out.
        contentText.post(() -> {
            boolean overflow = contentText.getLineCount() > MAX_LINES;
            toggleText.setVisibility(overflow ? View.VISIBLE : View.GONE);
            applyExpand();
        });
    }

    public void setExpand(boolean expand) {
        // The flag is kept even while the toggle is hidden, so a later setText that overflows
        // applies it.
        this.expand = expand;
        applyExpand();
    }

    private void applyExpand() {
        // Short text keeps no line limit and no toggle label, whatever expand is.
        if (toggleText.getVisibility() == VISIBLE) {
            contentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
            toggleText.setText(expand ? "收起" : "全文");
        }
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }
}
