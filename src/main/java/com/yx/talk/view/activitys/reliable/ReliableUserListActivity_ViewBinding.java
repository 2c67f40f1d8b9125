/*
 * Connects ReliableUserListActivity's title and list fields and its back control to the inflated
 * layout, and clears them again on unbind. The constructor fills the activity's fields directly
 * and forwards back taps to the activity's onClick. unbind must run only once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserListActivity_ViewBinding<T extends ReliableUserListActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public ReliableUserListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // The back view is kept in a field so that unbind can detach its listener later.
        backView = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        // The debouncing listener ignores rapid repeat taps, so finishActivity is not triggered
        // twice by a double tap.
        backView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.rv_list = null;

        backView.setOnClickListener(null);
        backView = null;

        // Dropping the target reference lets the activity be collected and marks this binding as
        // spent.
        this.target = null;
    }
}
