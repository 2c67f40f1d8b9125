/*
 * Provides a chat input panel of action buttons on a ViewPager, with page-indicator dots
 * underneath. The constructor inflates the container, builds the button page with its adapter and
 * dots, then wires each button to report a FROM_ code through one shared listener set by
 * setOnHeadIconClickListener. The adapter reads the views list on every count and lookup, and the
 * dots in guideViewList follow the selected page. resetWithGroupAssistant() can hide some entries
 * afterwards.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yx.talk.R;
import com.yx.talk.view.adapters.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopChatBottomViews extends LinearLayout {

    /**
     * Codes passed to onHeadIconClick to say which action was tapped; the values are not
     * consecutive, since 1 and 10 to 12 are absent.
     */
    public static final int FROM_CAMERA = 0;
    public static final int FROM_GALLERY = 2;
    public static final int FROM_GOOD = 3;
    public static final int FROM_REDPACKET = 4;
    public static final int FROM_TRANSFER = 5;
    public static final int FROM_LOCATION = 6;
    public static final int FROM_FILE = 7;
    public static final int FROM_VIDEIO = 8;
    public static final int FROM_AA = 9;
    public static final int FROM_ORDER = 13;
    public static final int FROM_FRIENDMP = 14; // 个人名片
    public ViewPager viewPager;
    /**
     * Page views shown by the pager; getCount and instantiateItem read this list directly, so any
     * change to it must be followed by notifyDataSetChanged on the adapter.
     */
    public List<View> views = new ArrayList<>();
    private ViewsAdapter pageAdapter;
    private View baseView;
    private LinearLayout imageGroup, locationLayout, fileGrop, videoLayout, orderLl, goodLl;
    private LinearLayout bottomgrop;
    private List<View> guideViewList = new ArrayList<>(); // 用来装小点的list

    public ShopChatBottomViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        // findView must run before init, because init attaches click listeners to the layouts that
        // findView looks up.
        findView(context);
        init(context);
    }

    public FragmentAdapter adapter;

    /**
     * Stays null until setOnHeadIconClickListener is called; taps before that are dropped by the
     * null checks in init.
     */
    private HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener;

    // 初始化小点
    private void addGuideView(LinearLayout linearLayout, Context context) {
        // Clearing the list first means the page listener indexes only the dots made in this pass.
        guideViewList.clear();
        for (int i = 1; i < views.size(); i++) {
            String viewIndex = "111==" + i;
            View view = new View(context);
            view.setBackgroundResource(R.drawable.tab_guide_point);
            view.setSelected(i == 0 ? true : false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.guide_dot), getResources().getDimensionPixelSize(R.dimen.guide_dot));
            params.setMargins(10, 0, 10, 0);
            linearLayout.addView(view, params);
            guideViewList.add(view);
        }
        // 设置viewpager监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot at the selected position and clears the rest, so dot i tracks page
                // i.
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected(i == position ? true : false);
                }
            }
        });
    }

    private void findView(Context context) {
        // With this as root, the layout is attached into this LinearLayout and the returned view
        // is this panel, so lookups through baseView search the whole panel.
        baseView = LayoutInflater.from(context).inflate(R.layout.item_chat_bottom_views, this);
        viewPager = baseView.findViewById(R.id.viewPager);
        bottomgrop = baseView.findViewById(R.id.bottomgrop);
        // Passing false keeps the page out of this layout; the pager attaches it in
        // instantiateItem, and a view that already has a parent cannot be added there.
        View view = LayoutInflater.from(context).inflate(R.layout.include_bottom_views, this, false);
        views.add(view);
        imageGroup = view.findViewById(R.id.imageGroup);
        orderLl = view.findViewById(R.id.orderLl);
        goodLl = view.findViewById(R.id.goodLl);

        locationLayout = view.findViewById(R.id.locationLayout);
        fileGrop = view.findViewById(R.id.fileGrop);
        videoLayout = view.findViewById(R.id.videoLayout);
        // The adapter is set only after views holds the page, so the pager sees a count of 1 when
        // it first asks.
        pageAdapter = new ViewsAdapter();
        viewPager.setAdapter(pageAdapter);
        addGuideView(bottomgrop, context);
    }

    public void resetWithGroupAssistant() {
        // INVISIBLE rather than GONE keeps the space of the hidden entries, so the remaining
        // buttons stay where they were.
        orderLl.setVisibility(View.INVISIBLE);
        goodLl.setVisibility(View.INVISIBLE);
        fileGrop.setVisibility(View.INVISIBLE);
        locationLayout.setVisibility(View.INVISIBLE);
    }

    public void setOnHeadIconClickListener(HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener) {
        this.onHeadIconClickListener = onHeadIconClickListener;
    }

    private void init(Context context) {
        // Each button forwards one fixed code (gallery, location, file, video, order, good)
        // through the same listener, so the receiver can switch on a single int.
        imageGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ShopChatBottomViews.FROM_GALLERY);
                }
            }
        });
        locationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ShopChatBottomViews.FROM_LOCATION);
                }
            }
        });
        fileGrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ShopChatBottomViews.FROM_FILE);
                }
            }
        });
        videoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ShopChatBottomViews.FROM_VIDEIO);
                }
            }
        });
        orderLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ShopChatBottomViews.FROM_ORDER);
                }
            }
        });
        goodLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ShopChatBottomViews.FROM_GOOD);
                }
            }
        });
    }

    /**
     * Serves the views list as pager pages, using each view itself as the page key.
     */
    class ViewsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Because each page's key is its own view, an identity comparison is enough to match
            // them.
            return view == object;
        }

        /**
         * Adding the view and returning that same object lets isViewFromObject match it later.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager)container).addView(views.get(position));
            return views.get(position);
        }

        /**
         * Removes the view at this position in the list, which is the same view instantiateItem
         * added for that position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager)container).removeView(views.get(position));
        }
    }
}
