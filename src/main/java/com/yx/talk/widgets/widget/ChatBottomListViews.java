/*
 * Shows a quick-reply panel made of a pager with two inflated pages. The first page lists every
 * stored CommonEntity row in a RecyclerView, and each row has a swipe-out delete button. The
 * constructor looks up the views, wires the add and setting buttons, then loads the data, in that
 * order, because the later steps use views found in the first. Taps are only forwarded: add and
 * setting send ADD or SETTING to a HeadIconClickListener, a row tap sends its position and text to
 * ItemClickListener, and delete sends its position to ItemLongClickListener.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.widgets.view.NoScrollViewPager;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orm.SugarRecord;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语
 */
@EventBusRegistered
public class ChatBottomListViews extends LinearLayout {
    public Context mContext;
    private View baseView;
    private LinearLayout bottomgrop;
    /**
     * The two page views in page order; ListPagerAdapter hands out these same instances, so the
     * size of this list is the page count.
     */
    public List<View> views = new ArrayList<>();
    public RecyclerView layout_recy1;
    public RecyclerView layout_recy2;
    public LinearLayout linear_setting;
    public TextView tv_add;
    public TextView btn_setting;
    public NoScrollViewPager viewPager;
    private ListPagerAdapter mypageradapter;


    /**
     * Receives ADD from the add button and SETTING from the setting button; while it is null, taps
     * on those buttons do nothing.
     */
    private HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener;

    /**
     * Codes passed to onHeadIconClick to tell the listener which of the two buttons was tapped.
     */
    public static final int ADD = 1;
    public static final int SETTING = 2;

    private ItemClickListener listener;
    private ItemLongClickListener longClickListener;
    private List<CommonEntity> mList;
    private NormalAdapter mAdapter;
    /**
     * The order of the three calls matters: init and initData use tv_add, btn_setting and
     * layout_recy1, which are only assigned in findView.
     */
    public ChatBottomListViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        findView(context);
        init(context);
        initData();
    }

    private void findView(Context context) {
        // Inflating with this view as root attaches the layout and returns the root, so baseView
        // is this view itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.views_chat_bottom_list, this);
        viewPager = (NoScrollViewPager) baseView.findViewById(R.id.viewPager);
        bottomgrop = (LinearLayout) baseView.findViewById(R.id.bottomgrop);
        // Pages are inflated with attachToRoot false, so they take layout params from this view
        // but stay detached; the pager adapter adds and removes them itself.
        View view1 = LayoutInflater.from(context).inflate(R.layout.views_quick_reply, this,false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.views_quick_reply1, this,false);
        views.add(view1);
        views.add(view2);

        layout_recy1 = ((RecyclerView) view1.findViewById(R.id.layout_recy1));
        layout_recy2 = ((RecyclerView) view2.findViewById(R.id.layout_recy2));
        // These controls are looked up in the outer layout, because the page views are not
        // attached to it at this point.
        linear_setting = ((LinearLayout) baseView.findViewById(R.id.linear_setting));
        tv_add = baseView.findViewById(R.id.tv_add);
        btn_setting = baseView.findViewById(R.id.btn_setting);

        // Only the first list gets a layout manager, a divider and an adapter in this class.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layout_recy1.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layout_recy1.addItemDecoration(new RclDividerItemDecoration(context));
        mypageradapter = new ListPagerAdapter();
        viewPager.setAdapter(mypageradapter);
    }

    private void init(Context context) {
        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(ADD);
                }
            }
        });
        btn_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(SETTING);
                }
            }
        });

    }

    private void initData() {
        // Reads every stored row on each call, so a reload reflects rows added or deleted
        // elsewhere; an empty table gives an empty list with no rows shown.
        mList = SugarRecord.listAll(CommonEntity.class);
        // A new adapter is built on each call instead of updating the old one, so positions
        // reported by the listeners index into the latest query result.
        mAdapter = new NormalAdapter(mList);

        layout_recy1.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    public void setOnHeadIconClickListener(HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener) {
        this.onHeadIconClickListener = onHeadIconClickListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Reloads the rows from storage and replaces the adapter; call it after quick replies are
     * added or deleted.
     */
    public void updataData(){
        initData();
    }

    /**
     * 适配器
     */
    class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {

        /**
         * The list this adapter shows, held by reference; getItemCount, binding and the click
         * handlers all read it directly.
         */
        private List<CommonEntity> entities;

        public class VH extends RecyclerView.ViewHolder {
            public final TextView title;
            private LinearLayout layoutTxt;
            private TextView txtDelete;
            private SwipeMenuLayout mSwipeMenuLayout;

            public VH(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                layoutTxt = (LinearLayout) itemView.findViewById(R.id.layout_txt);
                txtDelete = (TextView) itemView.findViewById(R.id.txt_delete);
                mSwipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
            }
        }

        public NormalAdapter(List<CommonEntity> entities) {
            this.entities = entities;
        }

        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            CommonEntity data = entities.get(position);
            holder.title.setText(data.getId() + ".　" + data.getContent());
            // The position is captured when the row is bound, so it matches the data only until
            // the list changes without a rebind.
            holder.layoutTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The swipe menu is closed before the tap is passed on, so the row does not
                    // stay open afterwards.
                    holder.mSwipeMenuLayout.quickClose();
                    if (listener != null) {
                        listener.onItemClick(position,entities.get(position).getContent());
                    }
                }
            });
            // Delete reports through the long-click listener and sends only the position; nothing
            // here removes the row, so that listener must delete it and call updataData.
            holder.txtDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mSwipeMenuLayout.quickClose();
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(position);
                    }
                }
            });

        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply, parent, false);
            return new VH(v);
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

    }

    /**
     * Serves the fixed views list; because instantiateItem returns the view itself,
     * isViewFromObject can compare by identity.
     */
    class ListPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 快捷回复的点击事件
     */
    public interface ItemClickListener {
        public void onItemClick(int position,String content);
    }

    /**
     * 快捷回复删除按钮的点击事件
     */
    public interface ItemLongClickListener {
        public void onItemLongClick(int position);
    }
}
