/*
 * Binds the four annotated views of ShopRecommendConfirmActivity from a source view and clears
 * them again on unbind, following the Butter Knife binding contract.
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

public class ShopRecommendConfirmActivity_ViewBinding<T extends ShopRecommendConfirmActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if an id is missing from the source view, the lookup throws and
     * names the field in its message.
     */
    @UiThread
    public ShopRecommendConfirmActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.back = Utils.findRequiredView(source, R.id.pre_back, "field 'back'");
        target.confirmRv = Utils.findRequiredViewAsType(source, R.id.confirm_rv, "field 'confirmRv'", RecyclerView.class);
        target.tv_shop_good_up = Utils.findRequiredViewAsType(source, R.id.tv_shop_good_up, "field 'tv_shop_good_up'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared at
        // the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preTvTitle = null;
        target.back = null;
        target.confirmRv = null;
        target.tv_shop_good_up = null;

        this.target = null;
    }
}
