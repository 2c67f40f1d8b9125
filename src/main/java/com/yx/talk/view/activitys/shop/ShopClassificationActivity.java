/*
 * Shows a two-list category screen: a tab list on the left and a content list on the right, both
 * filled in initView with twenty placeholder rows at matching indexes. Tapping a tab selects it
 * and jumps the content list to the same index, and scrolling the content list selects the tab of
 * its first visible row. tabToPosition marks one tab, then rvScrollPos picks a row that roughly
 * centres it and smoothScrollToPosition moves the tab list there. When that row lies past the last
 * laid-out tab, mShouldScroll and mToPosition let the tab list's scroll-state listener run a
 * second pass once the first scroll changes state.
 */
package com.yx.talk.view.activitys.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ShopClassifyBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DensityUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.view.adapters.ShopClassifyAdapter;
import com.yx.talk.view.adapters.ShopClassifyContentAdapter;

public class ShopClassificationActivity extends BaseMvpActivity {
    @BindView(R.id.classify_rv)
    RecyclerView classifyRv;
    @BindView(R.id.classify_content_rv)
    RecyclerView classifyContentRv;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    private ShopClassifyAdapter shopClassifyAdapter;
    private ShopClassifyContentAdapter shopClassifyContentAdapter;

    /**
     * Set only when a scroll target lies beyond the last attached tab; the next scroll-state
     * change of the tab list clears it and scrolls again to mToPosition.
     */
    private boolean mShouldScroll = false;

    /**
     * Pending tab index for that second pass, read only while mShouldScroll is true.
     */
    private int mToPosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_classification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        preTvTitle.setText("商品分类");
        classifyRv.setLayoutManager(new LinearLayoutManager(this));
        shopClassifyAdapter = new ShopClassifyAdapter();
        classifyRv.setAdapter(shopClassifyAdapter);

        classifyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Cleared before the call so the pass runs once; the call sets it again if the
                // target is still past the last attached row.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothScrollToPosition(classifyRv, mToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        shopClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This relies on both adapters having the same count and order, as initView builds
                // them, so a tab index is also a content index.
                tabToPosition(position);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) classifyContentRv.getLayoutManager();
                // Offset 0 puts the tapped row at the top edge without animation; the jump also
                // fires the content list's onScrolled, which selects by first visible row again.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        classifyContentRv.setLayoutManager(new LinearLayoutManager(this));
        shopClassifyContentAdapter = new ShopClassifyContentAdapter();
        classifyContentRv.setAdapter(shopClassifyContentAdapter);
        classifyContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) classifyContentRv.getLayoutManager();
                    // This is RecyclerView.NO_POSITION (-1) when no row is laid out; tabToPosition
                    // then leaves no tab selected.
                    int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                    // Runs on every scroll step, and each call rebinds the whole tab list through
                    // notifyDataSetChanged.
                    tabToPosition(firstVisibleItemPos);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fills both lists with 20 entries at matching indexes, with only tab 0 selected at first.
        int i = 0;

        while (i < 20) {
            if (i == 0) {
                shopClassifyAdapter.addData(new ShopClassifyBean("分类" + i, true));
            } else {
                shopClassifyAdapter.addData(new ShopClassifyBean("分类" + i, false));
            }
            shopClassifyContentAdapter.addData("商品分类" + i);
            i++;
        }
    }

    @OnClick(R.id.back_v)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_v) {
            finishActivity();
        }
    }

    private void tabToPosition(int position) {
        for (int i = 0; i < shopClassifyAdapter.getItemCount(); i++) {
            ShopClassifyBean tagBean = shopClassifyAdapter.getData().get(i);
            // Exactly one tab is selected when position is in range; an out-of-range position
            // clears them all.
            tagBean.setSelected(i == position);
        }
        shopClassifyAdapter.notifyDataSetChanged();
        rvScrollPos(position);
    }

    private void rvScrollPos(int pos) {
        // 让选中项尽量显示在列表中间
        int itemCount = DensityUtils2.getScreenHeight(this) / DensityUtils2.dpToPxSystem(40.0F);
        // Example: a 1920 px screen at 3x density gives 1920 / 120 = 16 rows; selecting tab 12
        // gives 12 - 8 + 2 = 6, so row 6 goes to the top and tab 12 sits near the middle.
        int count = pos - itemCount / 2 + 2;
        // Tabs near the start clamp to row 0 instead of scrolling to a negative index.
        if (count <= 0) {
            count = 0;
        }
        smoothScrollToPosition(classifyRv, count);
    }

    private void smoothScrollToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            //如果跳转位置在firstItem 之前，直接smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //跳转位置在firstItem 之后，lastItem 之间，使用smoothScrollBy
            int movePosition = position - firstItem;
            // movePosition is the target's index among the attached children. Example: firstItem 3
            // and position 5 give child 2, and scrolling by its top brings it to the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition 然后再调用当前函数
            mRecyclerView.smoothScrollToPosition(position);
            // A plain smoothScrollToPosition only brings the row into view, so the flag asks the
            // scroll listener to align it to the top once scrolling changes state.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty because this screen makes no requests, so there is no error or loading state to
     * show.
     */
    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
