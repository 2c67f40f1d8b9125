/*
 * Shows a paged list screen titled 我的收藏 with pull-to-refresh and load-more. initView wires the
 * back view to finish, sets up the list with its adapter, installs the refresh and load-more
 * listener, then calls getData once for the first page. Refresh resets pageNum to 1 and load-more
 * adds one before each getData call, so pageNum holds the page number whenever getData runs.
 */
package com.yx.talk.view.activitys.reliable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ShopMyCollectionAdapter;

public class ReliableMyCollectionActivity extends BaseActivity {
    /**
     * Bound to the preV view; tapping it finishes the screen through the listener set in initView.
     */
    @BindView(R.id.preV)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.rv_my_collection)
    RecyclerView rv_my_collection;
    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * 1-based page counter: a refresh sets it back to 1 and each load-more adds one, so two
     * load-mores after a refresh leave it at 3.
     */
    private int pageNum = 1;

    private ShopMyCollectionAdapter shopMyCollectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("我的收藏");
        rv_my_collection.setLayoutManager(new LinearLayoutManager(this));
        shopMyCollectionAdapter = new ShopMyCollectionAdapter();
        rv_my_collection.setAdapter(shopMyCollectionAdapter);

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

    private void getData() {

    }
}
