/*
 * Looks up the title text and both lists from the root view into the activity's fields. Taps on
 * the back view go through a debouncing listener to the activity's onClick. unbind clears the
 * fields, the listener and the target; a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopClassificationActivity_ViewBinding<T extends ShopClassificationActivity> implements Unbinder {
    protected T target;

    /**
     * The back view has no field on the activity, so unbind uses this reference to remove its
     * listener.
     */
    private View viewBackV;

    @UiThread
    public ShopClassificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'classifyRv'", RecyclerView.class);
        target.classifyContentRv = Utils.findRequiredViewAsType(source, R.id.classify_content_rv, "field 'classifyContentRv'", RecyclerView.class);
        // If the layout lacks back_v, this fails here with a message naming the onClick binding.
        view = Utils.findRequiredView(source, R.id.back_v, "method 'onClick'");
        viewBackV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Without this check a repeated unbind would fail later on the already-null viewBackV.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preTvTitle = null;
        target.classifyRv = null;
        target.classifyContentRv = null;

        viewBackV.setOnClickListener(null);
        viewBackV = null;

        this.target = null;
    }
}
