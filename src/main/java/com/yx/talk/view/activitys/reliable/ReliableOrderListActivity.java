/*
 * Hosts the order list as six swipeable tabs under a sliding tab strip. Five list pages come from
 * ReliableOrderListFragment by index, plus one after-sales page, and the adapter pairs them with
 * mTitles by position. The start helper passes the tab to open, and initView reads it and selects
 * it once the adapter is attached.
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
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.view.adapters.MyPagerAdapter;
import com.yx.talk.view.fragments.reliable.ReliableOrderAfterFragment;
import com.yx.talk.view.fragments.reliable.ReliableOrderListFragment;

import java.util.ArrayList;

/**
 * @Describe 订单列表
 */
public class ReliableOrderListActivity extends BaseMvpActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The order of the titles must match the order in which initView adds fragments, because the
     * adapter pairs them by index.
     */
    private String[] mTitles = {"全部订单", "待服务", "服务中", "待付款", "已完成", "售后/退款"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Overwritten in initView; a caller that omits the extra gets tab 0.
     */
    private int position = -1;

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ReliableOrderListActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_order_list;
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        preTvTitle.setText("我的订单");
        // Stops one short of the last title, so the list fragments get indices 0 to 4; for
        // example, index 1 is the page under the second title.
        for (int i = 0; i < mTitles.length - 1; i++) {
            mFragments.add(ReliableOrderListFragment.getInstance(i));
        }
        // the last tab (after-sales/refund) uses its own fragment
        mFragments.add(ReliableOrderAfterFragment.getInstance());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        stl.setViewPager(viewPager);
        // With a limit equal to the page count of 6, every tab's fragment stays alive once it is
        // created.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Runs after setAdapter, since before that there are no pages to select; for example,
        // start(context, 5) opens the after-sales tab.
        viewPager.setCurrentItem(position);
    }

    @OnClick({R.id.pre_image_top_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_image_top_back:
                finishActivity();
                break;
        }
    }

}
