/*
 * Builds a header row for PullToRefreshLayout.setSlideView: a centred 24 dp progress spinner,
 * followed by a text label when type is 1.
 */
package com.yx.talk.widgets.pulltorefresh.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * PullToRefreshLayout 的下拉头部视图。
 */
public class PullToRefreshView {
    private final Context context;

    public PullToRefreshView(Context context) {
        this.context = context;
    }

    /** type 1：加载中圆圈加“加载更多消息”；其他：只有圆圈。 */
    public LinearLayout getSlideView(int type) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in pixels, e.g. 72 px at density 3; it also sets the text's left padding.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        if (type == 1) {
            TextView text = new TextView(context);
            text.setText("加载更多消息");
            // A third of the spinner size, e.g. 24 px when size is 72, separates the text from the
            // spinner.
            text.setPadding(size / 3, 0, 0, 0);
            layout.addView(text);
        }
        return layout;
    }
}
