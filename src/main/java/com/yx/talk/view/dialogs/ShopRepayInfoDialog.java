/*
 * Bottom popup that lists repayment order details and asks the user to confirm or cancel. Confirm
 * notifies the RepayInfoCallback and then closes; cancel only closes.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopRepayInfoBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopRepayInfoAdapter;

import java.util.List;

public class ShopRepayInfoDialog extends BottomPopupView {

    private RepayInfoCallback callback;
    /**
     * Passed to ShopRepayInfoAdapter as its data when the view is built.
     */
    private List<ShopRepayInfoBean.OrderInfoDTO> list;

    public ShopRepayInfoDialog(@NonNull Context context, List<ShopRepayInfoBean.OrderInfoDTO> list, RepayInfoCallback callback) {
        super(context);
        this.list = list;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_shop_repay_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycle_repay_info);
        // A vertical LinearLayoutManager stacks the order entries in a single column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ShopRepayInfoAdapter shopRepayInfoAdapter = new ShopRepayInfoAdapter(list);
        recyclerView.setAdapter(shopRepayInfoAdapter);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; the popup closes either way, after the callback
                // returns.
                if (callback != null) callback.onConfirm();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without notifying anyone, so the caller hears nothing on cancel.
                dismiss();
            }
        });
    }

    public interface RepayInfoCallback {
        void onConfirm();
    }
}
