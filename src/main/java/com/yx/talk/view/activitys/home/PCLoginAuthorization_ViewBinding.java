/*
 * Connects the authorization screen's layout to its fields. The constructor looks up the four
 * views by id, throws if one is missing or has the wrong type, and routes both button clicks to
 * the activity's onClick through a debouncing listener. unbind reverses this by clearing the
 * fields and detaching the listeners.
 */
package com.yx.talk.view.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PCLoginAuthorization_ViewBinding<T extends PCLoginAuthorization> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on; the same
     * applies to btnCancelView.
     */
    private View btnAutoView;

    private View btnCancelView;

    @UiThread
    public PCLoginAuthorization_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.is_agree = Utils.findRequiredViewAsType(source, R.id.is_agree, "field 'is_agree'", CheckBox.class);
        target.tvEndTip = Utils.findRequiredViewAsType(source, R.id.tv_end_tip, "field 'tvEndTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_auto, "field 'btn_auto' and method 'onClick'");
        target.btn_auto = Utils.castView(view, R.id.btn_auto, "field 'btn_auto'", Button.class);
        btnAutoView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing, because target is set to null last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.is_agree = null;
        target.tvEndTip = null;
        target.btn_auto = null;
        target.btn_cancel = null;

        btnAutoView.setOnClickListener(null);
        btnAutoView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;

        this.target = null;
    }
}
