/*
 * Shows a centred confirmation popup with a confirm button and a cancel button, both of which
 * close it. Only confirm notifies the OnConfirmListener, which it does before dismissing, and a
 * null listener makes confirm behave like cancel.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;

public class ReliableTipDialog extends CenterPopupView {
    private OnConfirmListener callback;

    public ReliableTipDialog(@NonNull Context context, OnConfirmListener callback) {
        super(context);
        this.callback = callback;
    }

    private void initView() {
        TextView title = findViewById(R.id.title);
        TextView sureBt = findViewById(R.id.sureBt);
        TextView cancelBt = findViewById(R.id.cancelBt);
        sureBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the popup still showing.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
        cancelBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_reliable_tip;
    }

    public interface OnConfirmListener {
        void onConfirm();//确认
    }
}
