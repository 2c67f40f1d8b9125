/*
 * Shows the user's orders as six swipeable tabs, five order lists plus an after-sales page, under
 * a sliding tab strip tied to the pager. start() passes the tab to open as the "position" extra;
 * initView reads it, builds the fragments, wires adapter, strip and pager, then selects that tab.
 * The loading and error callbacks do nothing.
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

import com.base.baselib.http.exceptions.ApiException;
import com.flyco.tablayout.SlidingTabLayout;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.view.adapters.MyPagerAdapter;
import com.yx.talk.view.fragments.shop.ShopOrderAfterFragment;
import com.yx.talk.view.fragments.shop.ShopOrderListFragment;

import java.util.ArrayList;

/**
 * desc:订单列表
 */
public class ShopOrderListActivity extends BaseMvpActivity {

  @BindView(R.id.preTvTitle)
  TextView preTvTitle;

  @BindView(R.id.stl)
  SlidingTabLayout stl;
  @BindView(R.id.viewPager) ViewPager viewPager;

  /**
   * Title order fixes the page order: the five list pages get indexes 0 to 4 and "退款/售后" is the
   * last page.
   */
  private String[] mTitles = {"全部订单", "待付款", "待发货", "待收货", "待评价", "退款/售后"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private MyPagerAdapter mAdapter;
  /**
   * Starts at -1 but is always overwritten in initView before use.
   */
  private int position = -1;

  /**
   * Expected range is 0 to 5; ViewPager clamps an out-of-range item, so 9 would open the last tab.
   */
  public static void start(Context context, int position) {
    Intent intent = new Intent(context, ShopOrderListActivity.class);
    intent.putExtra("position", position);
    context.startActivity(intent);
  }

  @Override public int getContentViewId() {
    return R.layout.activity_shop_order_list;
  }

  @Override public void initView(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // Falls back to 0, the first tab, when the activity was opened without the extra.
    position = intent.getIntExtra("position", 0);

    preTvTitle.setText("我的订单");
    // every tab but the last one is an order list; the last one is after-sales
    for (int i = 0; i < mTitles.length - 1; i++) {
      // For example i = 3 creates the list page shown under "待收货".
      mFragments.add(ShopOrderListFragment.getInstance(i));
    }
    mFragments.add(ShopOrderAfterFragment.getInstance());

    // Fragments and titles are matched by index, so both lists must keep the same length of six.
    mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

    viewPager.setAdapter(mAdapter);
    // The strip reads its tab titles from the pager's adapter, so the adapter has to be set first.
    stl.setViewPager(viewPager);
    // A limit equal to the page count keeps all six pages alive once created, so switching tabs
    // does not rebuild them.
    viewPager.setOffscreenPageLimit(mFragments.size());
    viewPager.setCurrentItem(position);
  }

  @OnClick({R.id.ibBack}) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ibBack:
        finishActivity();
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onError(ApiException e) {

  }
}
