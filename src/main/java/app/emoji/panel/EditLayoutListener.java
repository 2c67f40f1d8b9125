/*
 * Watches the edit box's layout and compares the gap below it with the screen height, asking the
 * SDK to clear its old cache when the box sits near the bottom.
 */
package app.emoji.panel;

import android.view.View;

import com.ixdetec.bqmmsdk.widget.BQMMEditView;

import app.common.util.DensityUtil;

/**
 * 监听编辑框布局变化，若编辑框底部距屏幕底部不足 40 像素，则调用 clearCacheOld。
 */
class EditLayoutListener implements View.OnLayoutChangeListener {

    final EmojiSdk panel;
    final BQMMEditView editView;

    EditLayoutListener(EmojiSdk panel, BQMMEditView editView) {
        this.panel = panel;
        this.editView = editView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the panel's current edit view decides whether to skip, but the measurement below
        // uses the edit view stored in this listener.
        if (panel.getEditView() == null) {
            return;
        }

        int[] position = new int[2];
        editView.getLocationOnScreen(position);

        int screenHeight = DensityUtil.getScreenHeight(panel.context);
        // Gap below the box in pixels; for example, a 1920 screen with the box top at 1800 and
        // height 100 gives 20, which is under 40 and triggers the clear.
        int offset = screenHeight - position[1] - editView.getMeasuredHeight();
        if (offset < 40) {
            EmojiSdk.getInstance().clearCacheOld(panel.getEditView().getContext());
        }
    }
}
