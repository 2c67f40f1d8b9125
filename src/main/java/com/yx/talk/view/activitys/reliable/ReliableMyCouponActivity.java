/*
 * Shows a paged list screen titled 我的优惠券 with pull-to-refresh and load-more. initView sets the
 * title, sets up the list with its adapter, installs the refresh and load-more listener, then
 * calls getData once for the first page. Refresh resets pageNum to 1 and load-more adds one before
 * each getData call. The back view is handled by the annotated onClick, which calls
 * finishActivity.
 */
package com.yx.talk.view.activitys.reliable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ShopMyCouponAdapter;

public class ReliableMyCouponActivity extends BaseActivity {
    @BindView(R.id.pre_tv_title)
    TextView pre_tv_title;
    @BindView(R.id.rv_my_coupon)
    RecyclerView rv_my_coupon;
    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * 1-based page counter: a refresh sets it back to 1 and each load-more adds one, so three
     * load-mores from the start leave it at 4.
     */
    private int pageNum = 1;

    private ShopMyCouponAdapter shopMyCouponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pre_tv_title.setText("我的优惠券");
        rv_my_coupon.setLayoutManager(new LinearLayoutManager(this));
        shopMyCouponAdapter = new ShopMyCouponAdapter();
        rv_my_coupon.setAdapter(shopMyCouponAdapter);

        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the call, so getData sees the next page number.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });

        // First load, with pageNum still at its initial 1.
        getData();
    }

    @OnClick({R.id.preV})
    public void onClick(View view) {
        // Only preV is routed here, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.preV:
                finishActivity();
                break;
        }
    }

    private void getData() {

    }
}
