// Stand-in for BasePopup 2.x (razerdp.basepopup.QuickPopupBuilder): builds and shows a popup from a
// layout id and a QuickPopupConfig without a BasePopupWindow subclass of one's own.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

/**
 * Builds a plain BasePopupWindow over the layout and applies the config's gravity, offsets, mask
 * colour and click handlers; unlike the BasePopup library, show never reads alignBackground, so
 * that setting has no effect in this stub.
 */
public class QuickPopupBuilder {
    private final Context context;
    private int layoutId;
    private int width;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder width(int width) {
        this.width = width;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    public BasePopupWindow show(View anchor) {
        final int layout = layoutId;
        final BasePopupWindow popup = new BasePopupWindow(context) {
            @Override
            public View onCreateContentView() {
                return createPopupById(layout);
            }
        };
        if (width > 0) {
            popup.width = width;
        }
        popup.setPopupGravity(config.gravity);
        popup.setOffsetX(config.offsetX);
        popup.setOffsetY(config.offsetY);
        popup.setBackgroundColor(config.backgroundColor);
        for (int i = 0; i < config.clicks.size(); i++) {
            final int id = config.clicks.keyAt(i);
            final View.OnClickListener listener = config.clicks.valueAt(i);
            final boolean dismiss = config.dismissOnClick.get(id, false);
            View view = popup.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                        if (dismiss) {
                            popup.dismiss();
                        }
                    }
                });
            }
        }
        popup.showPopupWindow(anchor);
        return popup;
    }
}
