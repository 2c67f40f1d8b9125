/*
 * Connects MyAliPayActivity's recycler view, back button and title to the inflated layout and
 * routes back clicks to its onClick. unbind clears those fields and detaches the back listener. It
 * throws IllegalStateException if called again.
 */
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

public class MyAliPayActivity_ViewBinding<T extends MyAliPayActivity> implements Unbinder {
    protected T target;
    private View preVBackView;

    @UiThread
    public MyAliPayActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // A required lookup: binding fails at once if the layout lacks this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        this.preVBackView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAliPayActivity myAliPayActivity = this.target;
        if (myAliPayActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            myAliPayActivity.mRecyclerView = null;
            myAliPayActivity.preVBack = null;
            myAliPayActivity.preTvTitle = null;
            // Detaching the listener ends its captured reference to the activity.
            this.preVBackView.setOnClickListener(null);
            this.preVBackView = null;
            this.target = null;
        }
    }
}
