/*
 * Connects ReliableAppointFragment's two view fields to the inflated layout and releases them. The
 * constructor looks up each id in source as a required view of the given type. unbind nulls both
 * fields and the stored target.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableAppointFragment_ViewBinding<T extends ReliableAppointFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReliableAppointFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_my_appoint = Utils.findRequiredViewAsType(source, R.id.tv_my_appoint, "field 'tv_my_appoint'", TextView.class);
        target.rv_reliable_appoint = Utils.findRequiredViewAsType(source, R.id.rv_reliable_appoint, "field 'rv_reliable_appoint'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_my_appoint = null;
        target.rv_reliable_appoint = null;

        this.target = null;
    }
}
