/*
 * Centered XPopup dialog that shows the fixed dialog_change_phone_auth layout. After the base
 * onCreate, initView wires its only behavior, closing the dialog when the confirm view is tapped.
 */
package com.yx.talk.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;

public class ChangePhoneAuthDialog extends CenterPopupView {
    public ChangePhoneAuthDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_change_phone_auth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        // The variable is named tvCancel but holds the tv_confirm view; the lookup has to run
        // after the base onCreate so the layout exists.
        TextView tvCancel = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }


}
