/*
 * Connects the layout's views to the SMS fragment's bound fields and forwards clicks on the menu
 * button to its onClick. unbind clears those fields and the listener; calling it a second time
 * throws.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SmsFragment_ViewBinding<T extends SmsFragment> implements Unbinder {
    protected T target;

    private View plusAddView0;

    @UiThread
    public SmsFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.preVBack = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack'");
        View plus_add = Utils.findRequiredView(source, R.id.plus_add, "field 'plus_add' and method 'onClick'");
        target.plus_add = Utils.castView(plus_add, R.id.plus_add, "field 'plus_add'", ImageView.class);
        plusAddView0 = plus_add;
        // Butter Knife's debouncing listener ignores a repeat click that comes in before the first
        // has finished, so the popup is not opened twice by one fast double tap.
        plus_add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.listSms = Utils.findRequiredViewAsType(source, R.id.list_sms, "field 'listSms'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks bindings as already released, so a second unbind fails loudly.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.plus_add = null;
        target.preTvTitle = null;
        target.tvTitile = null;
        target.listSms = null;

        // The listener holds the target, so it is detached before the view reference is dropped.
        plusAddView0.setOnClickListener(null);
        this.plusAddView0 = null;

        this.target = null;
    }
}
