/*
 * Looks up the back view, the title text and the two category lists from a root view and stores
 * them in the activity's fields. No listeners are attached here, so unbind only nulls those four
 * fields and the target. Calling unbind a second time throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopClassifyActivity_ViewBinding<T extends ShopClassifyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShopClassifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // backV is declared as a plain View, so it is stored directly with no cast, and any view
        // class at back_v is accepted.
        view = Utils.findRequiredView(source, R.id.back_v, "field 'backV'");
        target.backV = view;
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.rv_shop_classify_left = Utils.findRequiredViewAsType(source, R.id.rv_shop_classify_left, "field 'rv_shop_classify_left'", RecyclerView.class);
        target.rv_shop_classify_right = Utils.findRequiredViewAsType(source, R.id.rv_shop_classify_right, "field 'rv_shop_classify_right'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled last in unbind, so any later call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backV = null;
        target.preTvTitle = null;
        target.rv_shop_classify_left = null;
        target.rv_shop_classify_right = null;

        // Clearing the target is what makes the null check above work.
        this.target = null;
    }
}
