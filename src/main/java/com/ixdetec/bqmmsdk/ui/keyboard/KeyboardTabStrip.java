/*
 * setViewPager builds one tab per pager page: a LinearLayout holding a 48dp square ImageView,
 * tagged with a name-to-id map. An adapter that implements TabViewUpdater uses that map to find
 * the image and fill it. A tap switches the pager and then tells the tab switch listener. The tabs
 * follow the pager's count only when setViewPager is called again.
 */
package com.ixdetec.bqmmsdk.ui.keyboard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The row of package tabs under the keyboard pages: one tab per page of the pager; the pager's
 * adapter draws each tab (TabViewUpdater) and a tap switches to that page.
 */
public class KeyboardTabStrip extends HorizontalScrollView {

    /** Fills a tab; the tab's tag maps "tabItemImageView" to the id of its picture. */
    public interface TabViewUpdater {
        /**
         * position is the page index; the tab is the LinearLayout built for it.
         */
        void updateTabView(int position, View tabItemLayoutView);
    }

    private final LinearLayout tabs;
    private TabSwitchListener tabSwitchListener;

    public KeyboardTabStrip(Context context) {
        this(context, null);
    }

    public KeyboardTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setTabSwitchListener(TabSwitchListener tabSwitchListener) {
        this.tabSwitchListener = tabSwitchListener;
    }

    public void setViewPager(final ViewPager pager) {
        // Clears the old tabs, so repeated calls don't pile them up.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int size = DensityUtil.dp2px(48);
        for (int i = 0; i < count; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            ImageView image = new ImageView(getContext());
            // Every tab's image gets the same id, so a lookup must search within one tab's view,
            // as the tag map is used.
            image.setId(0x1F000002);
            int pad = DensityUtil.dp2px(8);
            image.setPadding(pad, pad, pad, pad);
            tab.addView(image, new LinearLayout.LayoutParams(size, size));
            Map<String, Integer> ids = new HashMap<String, Integer>();
            ids.put("tabItemImageView", 0x1F000002);
            // The tag is set before updateTabView, so the updater can read it.
            tab.setTag(ids);
            if (adapter instanceof TabViewUpdater) {
                ((TabViewUpdater) adapter).updateTabView(i, tab);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page switches before the listener is told, so the listener sees the new
                    // current page.
                    pager.setCurrentItem(index);
                    if (tabSwitchListener != null) {
                        tabSwitchListener.onTabSwitch(index);
                    }
                }
            });
            tabs.addView(tab);
        }
    }
}
