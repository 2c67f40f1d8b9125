// Stand-in for MagicIndicator's CommonNavigator (buildins.commonnavigator.CommonNavigator): a
// horizontally scrolling row of the adapter's title views over its indicator. It marks the selected
// title, moves the indicator with the pager and scrolls so the selected title sits at the pivot.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private float scrollPivotX = 0.5f;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                providePositions();
            }
        });
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setLeftPadding(int leftPadding) {
        titleContainer.setPadding(leftPadding, titleContainer.getPaddingTop(),
                titleContainer.getPaddingRight(), titleContainer.getPaddingBottom());
    }

    /**
     * The adapter's data is read only here; with no observer registered, a change needs another
     * setAdapter call, where the library's adapter offers notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titleContainer.removeAllViews();
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(selected, Math.max(count - 1, 0)));
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        View current = titleContainer.getChildAt(position);
        if (current == null || scrollView.getWidth() == 0) {
            return;
        }
        View next = titleContainer.getChildAt(position + 1);
        float from = current.getLeft() + current.getWidth() / 2f;
        float to = next == null ? from : next.getLeft() + next.getWidth() / 2f;
        float center = from + (to - from) * positionOffset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = titleContainer.getChildAt(i);
            // Titles get only onSelected and onDeselected; the library's navigator also feeds them
            // onEnter and onLeave progress while the pager scrolls.
            if (child instanceof IPagerTitleView) {
                if (i == position) {
                    ((IPagerTitleView) child).onSelected(i, count);
                } else {
                    ((IPagerTitleView) child).onDeselected(i, count);
                }
            }
        }
        onPageScrolled(position, 0f);
    }

    /** Hands the indicator each title's text bounds, in the coordinates of the scrolled content. */
    private void providePositions() {
        if (indicator == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            int left = titleContainer.getLeft() + child.getLeft();
            int top = titleContainer.getTop() + child.getTop();
            Rect rect = new Rect(left + child.getPaddingLeft(), top + child.getPaddingTop(),
                    left + child.getWidth() - child.getPaddingRight(),
                    top + child.getHeight() - child.getPaddingBottom());
            if (child instanceof TextView) {
                TextView title = (TextView) child;
                Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
                int textWidth = (int) title.getPaint().measureText(title.getText().toString());
                int textHeight = (int) (metrics.descent - metrics.ascent);
                int centerX = left + child.getWidth() / 2;
                int centerY = top + child.getHeight() / 2;
                rect.set(centerX - textWidth / 2, centerY - textHeight / 2,
                        centerX + textWidth / 2, centerY + textHeight / 2);
            }
            bounds.add(rect);
        }
        indicator.onPositionDataProvide(bounds);
        onPageScrolled(selected, 0f);
    }
}
