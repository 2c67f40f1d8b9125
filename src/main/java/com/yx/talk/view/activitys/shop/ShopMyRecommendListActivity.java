/*
 * Shows the user's recommendations as seven tabs in a ViewPager linked to a SlidingTabLayout; each
 * tab is a ShopMyRecommendListFragment built with its tab index. start puts the tab to open into
 * the intent under the "position" key. initView reads that value back, defaulting to 0, builds the
 * fragments and selects that page once the adapter is set.
 */
package com.yx.talk.view.activitys.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.MyPagerAdapter;
import com.yx.talk.view.fragments.shop.ShopMyRecommendListFragment;

import java.util.ArrayList;

/**
 * 我的推荐列表
 */
public class ShopMyRecommendListActivity extends BaseActivity {

    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles; their order defines the index passed to each fragment, so inserting a title
     * shifts the index of every later tab.
     */
    private String[] mTitles = new String[]{"全部", "可认领", "全部认领", "确认全部分成", "确认全部关联", "已上架", "已下架"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Replaced in initView by the intent value, or 0 if the intent has none.
     */
    private int position = -1;

    /**
     * p is the tab index to open, 0 to 6 for the seven titles in mTitles.
     */
    public static void start(Context context, int p) {
        Intent intent = new Intent(context, ShopMyRecommendListActivity.class);
        intent.putExtra("position", p);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_my_recommend_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        preTvTitle.setText("我的推荐");
        for (int i = 0; i < mTitles.length; i++) {

            // Fragment i receives index i, so it matches mTitles[i].
            mFragments.add(ShopMyRecommendListFragment.getInstance(i));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        stl.setViewPager(viewPager);
        // A limit equal to the tab count keeps all seven fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Called after setAdapter, so the requested page exists when it is selected.
        viewPager.setCurrentItem(position);
    }

    @OnClick({R.id.back_v})
    public void onClick(View view) {
        if (view.getId() == R.id.back_v) {
            finishActivity();
        }
    }
}
