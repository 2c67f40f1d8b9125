package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * Butter Knife binding: it finds the views, stores them on the target and routes back-button
 * clicks to target.onClick(View).
 */
public class EquipmentActivity_ViewBinding<T extends EquipmentActivity> implements Unbinder {
    protected T target;

    private View preVBackView;

    @UiThread
    public EquipmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no such id. The text names the field for that
        // error.
        view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // The debouncing listener drops rapid repeat clicks, so finishActivity is not called
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
        target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.recylerview = null;

        // The listener is cleared so the view no longer references the target.
        preVBackView.setOnClickListener(null);
        preVBackView = null;

        this.target = null;
    }
}
