/*
 * Binds the fragment's seven view fields from the inflated layout. Taps on the send button and the
 * pay row are forwarded to the fragment's onClick through ButterKnife debouncing listeners. unbind
 * reverses this: it nulls the fields, detaches both listeners and clears the target, so calling it
 * a second time throws.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SendRedPTFragment_ViewBinding<T extends SendRedPTFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners installed here.
     */
    private View viewSend;
    private View viewPayLl;

    @UiThread
    public SendRedPTFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.sendMoney = Utils.findRequiredViewAsType(source, R.id.send_money, "field 'sendMoney'", EditText.class);
        target.edit_message = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_ll, "field 'payLl' and method 'onClick'");
        target.payLl = Utils.castView(view, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        viewPayLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sendMoney = null;
        target.edit_message = null;
        target.send = null;
        target.sum_money = null;
        target.tvBalance = null;
        target.payLl = null;
        target.payTv = null;

        viewSend.setOnClickListener(null);
        viewSend = null;
        viewPayLl.setOnClickListener(null);
        viewPayLl = null;

        this.target = null;
    }
}
