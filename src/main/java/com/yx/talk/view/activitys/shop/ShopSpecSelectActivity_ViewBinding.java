/*
 * Connects the spec-select activity's fields to the views in its layout. The constructor finds
 * each view by id under the given root, checks its type, and assigns it to the matching field.
 * unbind() sets the fields to null and then drops the target. A binder can be unbound only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopSpecSelectActivity_ViewBinding<T extends ShopSpecSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShopSpecSelectActivity_ViewBinding(T target, View source) {
        // The target is stored so that unbind can later null out the same activity's fields.
        this.target = target;

        // Each lookup throws if the id is missing from the layout, and the AsType calls also check
        // the view's class.
        target.backV = Utils.findRequiredView(source, R.id.back, "field 'backV'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
        target.okTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'okTv'", TextView.class);
        target.rv_spec_select = Utils.findRequiredViewAsType(source, R.id.rv_spec_select, "field 'rv_spec_select'", RecyclerView.class);
        target.ll_spec_type = Utils.findRequiredViewAsType(source, R.id.ll_spec_type, "field 'll_spec_type'", LinearLayout.class);
        target.tv_spec_type = Utils.findRequiredViewAsType(source, R.id.tv_spec_type, "field 'tv_spec_type'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this check and throws, because the first call sets target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backV = null;
        target.titleTv = null;
        target.okTv = null;
        target.rv_spec_select = null;
        target.ll_spec_type = null;
        target.tv_spec_type = null;

        this.target = null;
    }
}
