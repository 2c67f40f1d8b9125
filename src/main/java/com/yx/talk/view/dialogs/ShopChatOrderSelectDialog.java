/*
 * Shows a bottom sheet that lists the shop orders passed to the constructor and reports which one
 * the user picks. initView fills the list once from onCreate. A child-view click on any row passes
 * that row's position to the listener and then closes the sheet; the close icon only closes it.
 * The adapter starts empty and gets only the caller's list, so the position is an index into that
 * same list.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.ShopOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopChatOrderSelectAdapter;

import java.util.List;

public class ShopChatOrderSelectDialog extends BottomPopupView {
    /**
     * May be null; a pick then just closes the sheet and nobody is told.
     */
    private OnShopOrderSelectListener onShopOrderSelectListener;
    /**
     * A null list leaves the sheet empty rather than failing, because of the check in initView.
     */
    private List<ShopOrderListBean> shopOrderListBeans;

    public ShopChatOrderSelectDialog(@NonNull Context context, List<ShopOrderListBean> shopOrderListBeans, OnShopOrderSelectListener onShopOrderSelectListener) {
        super(context);
        this.shopOrderListBeans = shopOrderListBeans;
        this.onShopOrderSelectListener = onShopOrderSelectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_chat_order_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView orderRv = findViewById(R.id.order_rv);
        orderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ShopChatOrderSelectAdapter shopChatOrderSelectAdapter = new ShopChatOrderSelectAdapter();
        orderRv.setAdapter(shopChatOrderSelectAdapter);
        if (shopOrderListBeans != null) {
            shopChatOrderSelectAdapter.addData(shopOrderListBeans);
        }
        // The view id is not checked, so every child view the adapter registers counts as a pick.
        shopChatOrderSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onShopOrderSelectListener != null) {
                    onShopOrderSelectListener.onOrderSelected(position);
                }
                // Runs whether or not a listener is set, so every pick closes the sheet.
                dismiss();
            }
        });
    }

    public interface OnShopOrderSelectListener {
        void onOrderSelected(int position);
    }
}
