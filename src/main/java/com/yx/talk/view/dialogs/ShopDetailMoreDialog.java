/*
 * Shows a bottom sheet grid of shortcut icons and sends each tap to a screen or back to the
 * caller. initView adds eight fixed entries in a set order, and the click handler maps each row
 * position to an action, so the two must be changed together. Most positions start an activity
 * from the popup's context, while position 5 goes to the callback. Every tap closes the sheet
 * after its action.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopDetailMoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.activitys.complaint.ComplaintActivity;
import com.yx.talk.view.activitys.complaint.FeedBackListActivity;
import com.yx.talk.view.activitys.shop.ShopHomeActivity;
import com.yx.talk.view.activitys.shop.ShopOrderListActivity;
import com.yx.talk.view.adapters.ShopDetailMoreAdapter;

public class ShopDetailMoreDialog extends BottomPopupView {
    private ShopDetailMoreAdapter shopDetailMoreAdapter;
    /**
     * Notified only for position 5; may be null.
     */
    private OnShopDetailMoreListener callback;

    public ShopDetailMoreDialog(@NonNull Context context, OnShopDetailMoreListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_detail_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        RecyclerView funcRv = findViewById(R.id.func_rv);
        // Six columns, so the eight entries wrap onto a second row of two.
        funcRv.setLayoutManager(new GridLayoutManager(getContext() , 6));
        shopDetailMoreAdapter = new ShopDetailMoreAdapter();
        funcRv.setAdapter(shopDetailMoreAdapter);
        shopDetailMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of the addData calls at the end of initView.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("position" ,0);
                    getContext().startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("position" ,1);
                    getContext().startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("position" ,3);
                    getContext().startActivity(intent);
                } else if (position == 3) {
                    getContext().startActivity(new Intent(getContext() , ShopOrderListActivity.class));
                } else if (position == 5) {
                    if (callback != null) {
                        callback.onMoreAction();
                    }
                } else if (position == 6) {
                    // The "type" extra is sent as the string "0", not as an int.
                    getContext().startActivity(new Intent(getContext() , FeedBackListActivity.class).putExtra("type","0"));
                } else if (position == 7) {
                    Intent intent = new Intent(getContext() , ComplaintActivity.class);
                    intent.putExtra("destid", 0);
                    getContext().startActivity(intent);
                }
                // Runs after every branch, including positions that match none.
                dismiss();
            }
        });
        TextView cancel = findViewById(R.id.cancel_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This order fixes the positions the click handler uses; inserting or moving an entry
        // shifts the action of every entry after it.
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_shop , "首页"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_msg , "消息"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_cart , "购物车"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_order , "订单"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_footprint , "足迹"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_service , "官方客服"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.icon_feedback , "意见反馈"));
        shopDetailMoreAdapter.addData(new ShopDetailMoreBean(R.mipmap.shop_icon_report , "举报"));
    }

    public interface OnShopDetailMoreListener {
        void onMoreAction();
    }
}
