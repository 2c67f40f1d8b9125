/*
 * Centered popup showing one tip message with confirm and cancel buttons. Confirm runs the
 * optional TipCallback and then closes; cancel just closes.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;

public class ShopTipDialog extends CenterPopupView {

    private TipCallback callback;
    private String tip;

    public ShopTipDialog(@NonNull Context context , String tip,TipCallback callback) {
        super(context);
        this.tip = tip;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_shop_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // The tip text comes from the constructor and is set once, when the popup's view is
        // created.
        tvTip.setText(tip);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed; the popup is dismissed after the callback, if any,
                // returns.
                if (callback!=null) callback.onConfirm();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface TipCallback {
        void onConfirm();
    }
}
