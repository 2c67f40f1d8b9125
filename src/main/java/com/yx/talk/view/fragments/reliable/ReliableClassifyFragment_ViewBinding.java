/*
 * Connects ReliableClassifyFragment's left and right RecyclerView fields to the inflated layout.
 * Each id is looked up in source as a required view of type RecyclerView. unbind nulls both fields
 * and then the stored target.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableClassifyFragment_ViewBinding<T extends ReliableClassifyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReliableClassifyFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rv_reliable_classify_left = Utils.findRequiredViewAsType(source, R.id.rv_reliable_classify_left, "field 'rv_reliable_classify_left'", RecyclerView.class);
        target.rv_reliable_classify_right = Utils.findRequiredViewAsType(source, R.id.rv_reliable_classify_right, "field 'rv_reliable_classify_right'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call finds target already null and throws IllegalStateException rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_reliable_classify_left = null;
        target.rv_reliable_classify_right = null;

        this.target = null;
    }
}
