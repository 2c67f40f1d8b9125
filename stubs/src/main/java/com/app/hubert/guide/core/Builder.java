// Stand-in for NewbieGuide (com.app.hubert.guide) Builder: shows the guide pages once per label
// (remembered in SharedPreferences) as a dimmed layer over the activity with the highlighted views
// cut out; a tap moves to the next page and the last tap removes the layer.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each label at most once, counted under that label in the NewbieGuide preferences, and cuts
 * highlights as plain rectangles from a fixed dim colour; the library also offers show counts,
 * always-show, listeners and other highlight shapes, which this stub lacks.
 */
public class Builder {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        if (label == null) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || prefs.getInt(label, 0) > 0) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
            new Layer(activity, decor).showPage(0);
        });
    }

    private class Layer extends FrameLayout {
        private final ViewGroup decor;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int current;

        Layer(Context context, ViewGroup decor) {
            super(context);
            this.decor = decor;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> showPage(current + 1));
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void showPage(int index) {
            if (index >= pages.size()) {
                decor.removeView(this);
                return;
            }
            current = index;
            removeAllViews();
            int layout = pages.get(index).getLayoutResId();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            int[] self = new int[2];
            getLocationInWindow(self);
            for (View v : pages.get(current).getHighLights()) {
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float left = at[0] - self[0], top = at[1] - self[1];
                canvas.drawRect(new RectF(left, top, left + v.getWidth(), top + v.getHeight()), clear);
            }
        }
    }
}
