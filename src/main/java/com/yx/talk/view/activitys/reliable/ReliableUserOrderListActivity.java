/*
 * Hosts the user's order list as seven swipeable tabs under a SlidingTabLayout, opening on a tab
 * index passed by the caller. start() puts that index in the intent, and initView() reads it back,
 * builds one fragment per title, wires the pager to the tab strip and jumps to the requested page.
 * The back view's click, bound through ButterKnife, closes the screen.
 */
package com.yx.talk.view.activitys.reliable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.http.exceptions.ApiException;
import com.flyco.tablayout.SlidingTabLayout;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.view.adapters.MyPagerAdapter;
import com.yx.talk.view.fragments.reliable.ReliableUserOrderAfterFragment;
import com.yx.talk.view.fragments.reliable.ReliableUserOrderListFragment;

import java.util.ArrayList;

import com.yx.talk.R;

/**
 * 订单列表
 */
public class ReliableUserOrderListActivity extends BaseMvpActivity {
    private MyPagerAdapter mAdapter;
    /**
     * Tab titles, in pager order; the last title belongs to the after-sale fragment, and every
     * other title belongs to an order-list fragment created with that title's index.
     */
    private String[] mTitles = {"全部订单", "待确认", "待上门", "待付款", "已付款", "已完成", "售后/退款"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds -1 only until initView() overwrites it with the intent extra.
     */
    private int position = -1;

    /**
     * For example, start(context, 3) opens the screen on the fourth tab, 待付款. The index is used
     * unchecked as the pager position.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ReliableUserOrderListActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.stl_my_order)
    SlidingTabLayout stl;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_order_list;
    }


    @Override
    public void onError(ApiException exception) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A launch without the extra falls back to index 0, the first tab.
        position = intent.getIntExtra("position", 0);
        preTvTitle.setText("我的订单");
        // The loop stops one short of the title count, so for seven titles it creates list
        // fragments 0 to 5, and the after-sale fragment fills index 6.
        for (int i = 0; i < mTitles.length - 1; i++) {
            mFragments.add(ReliableUserOrderListFragment.getInstance(i));
        }
        mFragments.add(ReliableUserOrderAfterFragment.getInstance());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        stl.setViewPager(viewPager);
        // An offscreen limit equal to the page count, 7 here, keeps every tab's fragment alive
        // instead of recreating it when swiped away.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(position);
    }


    @OnClick({R.id.pre_v_back})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
