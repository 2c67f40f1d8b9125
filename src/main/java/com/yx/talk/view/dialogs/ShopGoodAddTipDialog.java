/*
 * Shows a centered confirmation popup with cancel and confirm buttons. Cancel only closes it.
 * Confirm first calls the listener passed to the constructor and then closes it, so any follow-up
 * work belongs in onConfirm.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;

public class ShopGoodAddTipDialog extends CenterPopupView {
    /**
     * May be null, in which case confirm only closes the popup.
     */
    private OnShopGoodAddConfirmListener onShopGoodAddConfirmListener;
    public ShopGoodAddTipDialog(@NonNull Context context, OnShopGoodAddConfirmListener onShopGoodAddConfirmListener) {
        super(context);
        this.onShopGoodAddConfirmListener = onShopGoodAddConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_good_add_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TextView cancel = findViewById(R.id.cancel_tv);
        TextView confirm = findViewById(R.id.confirm_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the popup is still
                // showing.
                if (onShopGoodAddConfirmListener != null) {
                    onShopGoodAddConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface OnShopGoodAddConfirmListener {
        void onConfirm();
    }
}
