/*
 * Connects ReliableHomePersonFragment's type, user and goods RecyclerView fields to the inflated
 * layout. The constructor finds each id in source as a required RecyclerView. unbind nulls all
 * three fields and then the stored target.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableHomePersonFragment_ViewBinding<T extends ReliableHomePersonFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReliableHomePersonFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rv_reliable_type = Utils.findRequiredViewAsType(source, R.id.rv_reliable_type, "field 'rv_reliable_type'", RecyclerView.class);
        target.rv_reliable_user = Utils.findRequiredViewAsType(source, R.id.rv_reliable_user, "field 'rv_reliable_user'", RecyclerView.class);
        target.rv_reliable_good = Utils.findRequiredViewAsType(source, R.id.rv_reliable_good, "field 'rv_reliable_good'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once unbind has run, target is null, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_reliable_type = null;
        target.rv_reliable_user = null;
        target.rv_reliable_good = null;

        this.target = null;
    }
}
