/*
 * Shows a side drawer for shop filtering. Both the reset and confirm buttons only close the
 * drawer, and no value is read from it or passed back.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.yx.talk.R;

public class ShopFilterDialog extends DrawerPopupView {
    public ShopFilterDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TextView reset = findViewById(R.id.tv_reset);
        TextView confirm = findViewById(R.id.tv_confirm);

        // Reset clears nothing here; it closes the drawer just as confirm does.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
