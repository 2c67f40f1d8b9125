/*
 * Binds ShopRefundHistoryActivity's title and list views and routes clicks on backView to its
 * click method through a DebouncingOnClickListener. The back view is kept in a field so that
 * unbind can remove its listener. unbind clears the fields and the listener and throws if it is
 * called a second time.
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

public class ShopRefundHistoryActivity_ViewBinding<T extends ShopRefundHistoryActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public ShopRefundHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.rv_refund_history = Utils.findRequiredViewAsType(source, R.id.rv_refund_history, "field 'rv_refund_history'", RecyclerView.class);
        // The description names the click method, so a missing backView id is reported against
        // that method rather than a field.
        backView = Utils.findRequiredView(source, R.id.backView, "method 'click'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.rv_refund_history = null;

        // Removing the listener drops its reference to the target activity before the bindings are
        // cleared.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
