/*
 * Fills ReliableUserOrderAfterFragment's RecyclerView and SmartRefreshLayout fields from its
 * layout by view id, and sets them back to null on unbind.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ReliableUserOrderAfterFragment_ViewBinding<T extends ReliableUserOrderAfterFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReliableUserOrderAfterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws while binding if no view with this id exists or the view has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a repeated call throws here instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mSmartLayout = null;

        this.target = null;
    }
}
