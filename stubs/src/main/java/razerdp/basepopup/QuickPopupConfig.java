// Stand-in for BasePopup 2.x (razerdp.basepopup.QuickPopupConfig): the settings a QuickPopupBuilder
// applies to the popup it shows: gravity, offsets, mask colour and click handlers by view id.
package razerdp.basepopup;

import android.view.Gravity;
import android.view.View;
import android.util.SparseArray;

public class QuickPopupConfig {
    int gravity = Gravity.CENTER;
    int offsetX;
    int offsetY;
    int backgroundColor = 0x8f000000;
    boolean alignBackground;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    final SparseArray<Boolean> dismissOnClick = new SparseArray<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig offsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public QuickPopupConfig offsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Whether the mask starts at the anchor instead of covering the screen; kept, the mask covers the screen. */
    public QuickPopupConfig alignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, listener);
        dismissOnClick.put(viewId, dismissWhenClick);
        return this;
    }
}
