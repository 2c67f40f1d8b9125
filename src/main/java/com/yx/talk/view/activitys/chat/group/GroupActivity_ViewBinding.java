/*
 * Binds GroupActivity's back view, title, ok button and group RecyclerView from the inflated
 * layout, and sends clicks on back and ok to the activity's onClick. The constructor fills the
 * target's fields and keeps the two clickable views so that unbind can detach their listeners.
 * unbind clears all of them and can run only once.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
    protected T target;

    private View preVBackView;

    private View okView;

    @UiThread
    public GroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the message names the field
        // and method that need it.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the previous one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupList = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'groupList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here rather than setting listeners on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.ok = null;
        target.groupList = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
