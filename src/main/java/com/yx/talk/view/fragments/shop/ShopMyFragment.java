/*
 * Builds the shop personal-center page: initView puts the current user's avatar and nickname in
 * the header, fills a four-column grid backed by ShopMyListAdapter, and wires the order rows to
 * open ShopOrderListActivity. All of this runs once in initView. The visibility callbacks are
 * empty, so nothing reloads when the page is shown again and the header keeps the values read when
 * the view was created.
 */
package com.yx.talk.view.fragments.shop;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.shop.ShopOrderListActivity;
import com.yx.talk.view.adapters.ShopMyListAdapter;

// 个人中心
public class ShopMyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_my;
    }

    @Override
    protected void initView(View view) {
        ImageView ivFace = view.findViewById(R.id.circleImageView);
        // The user is read from ChatUtils only when the view is created, so a later change of
        // avatar or name does not show until the view is rebuilt.
        ImageLoader.loadImage(getActivity(), ChatUtils.getCurrentUser().getHeadUrl(), ivFace);
        TextView tvName = view.findViewById(R.id.tv_nick_name);
        tvName.setText(ChatUtils.getCurrentUser().getName());

        RecyclerView recyclerView = view.findViewById(R.id.rv_my_list);
        // A span count of 4 lays out the adapter's items four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(new ShopMyListAdapter());
        view.findViewById(R.id.rl_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The general order row starts the activity with a plain Intent and passes no
                // number, unlike the status rows.
                startActivity(new Intent(getActivity(), ShopOrderListActivity.class));
            }
        });
        //待付款
        view.findViewById(R.id.rl_not_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each status row passes its own code to ShopOrderListActivity.start, 1 through 5
                // in the order of the rows.
                ShopOrderListActivity.start(getActivity(), 1);
            }
        });
        //待发货
        view.findViewById(R.id.rl_not_deliver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShopOrderListActivity.start(getActivity(), 2);
            }
        });
        //待收货
        view.findViewById(R.id.rl_not_received).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopOrderListActivity.start(getActivity(), 3);
            }
        });
        //待评价
        view.findViewById(R.id.rl_not_evaluated).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopOrderListActivity.start(getActivity(), 4);
            }
        });
        //退换货
        view.findViewById(R.id.rl_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShopOrderListActivity.start(getActivity(), 5);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
