/*
 * Connects the activity's ten annotated view fields to views found by id in source, and clears
 * them again. The constructor looks up each id with findRequiredView or findRequiredViewAsType,
 * casting to the given class. unbind sets every field and the stored target to null, so a second
 * call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopRecommendPublishActivity_ViewBinding<T extends ShopRecommendPublishActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public ShopRecommendPublishActivity_ViewBinding(T target, View source) {
        this.target = target;

        // backV is looked up as a plain View, with no type argument.
        target.backV = Utils.findRequiredView(source, R.id.back_v, "field 'backV'");
        target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", EditText.class);
        target.categoryLl = Utils.findRequiredViewAsType(source, R.id.category_ll, "field 'categoryLl'", LinearLayout.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
        target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
        target.rv_publish_good = Utils.findRequiredViewAsType(source, R.id.rv_publish_good, "field 'rv_publish_good'", RecyclerView.class);
        target.ll_shop_publish_good_add = Utils.findRequiredViewAsType(source, R.id.ll_shop_publish_good_add, "field 'll_shop_publish_good_add'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, which would otherwise null fields on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backV = null;
        target.okTv = null;
        target.preTvTitle = null;
        target.mGridView = null;
        target.titleTv = null;
        target.categoryLl = null;
        target.categoryTv = null;
        target.reasonEt = null;
        target.rv_publish_good = null;
        target.ll_shop_publish_good_add = null;

        // Clearing the target makes any later unbind hit the check above.
        this.target = null;
    }
}
