/*
 * Connects the spec-add activity's fields to the views in its layout. The constructor looks up
 * each view by id under the given root and assigns it to the matching field. unbind() sets those
 * fields to null and forgets the target. A binder can be unbound only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopSpecAddActivity_ViewBinding<T extends ShopSpecAddActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShopSpecAddActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        // findRequiredView throws if the id is not in the inflated layout. The AsType variants
        // also check that the view has the requested class, so a layout mismatch fails here rather
        // than at first use.
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_spec_type, "field 'typeTv'", TextView.class);
        target.specAddTv = Utils.findRequiredViewAsType(source, R.id.spec_add_tv, "field 'specAddTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.spec_name_et, "field 'nameEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.unitEt = Utils.findRequiredViewAsType(source, R.id.unit_et, "field 'unitEt'", EditText.class);
        target.paramEt = Utils.findRequiredViewAsType(source, R.id.param_et, "field 'paramEt'", EditText.class);
        target.numberSt = Utils.findRequiredViewAsType(source, R.id.st_number, "field 'numberSt'", Switch.class);
        target.commonSt = Utils.findRequiredViewAsType(source, R.id.st_common, "field 'commonSt'", Switch.class);
        target.searchSt = Utils.findRequiredViewAsType(source, R.id.st_search, "field 'searchSt'", Switch.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The null check stops a second unbind, because the first one clears target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.preTvTitle = null;
        target.typeTv = null;
        target.specAddTv = null;
        target.nameEt = null;
        target.codeEt = null;
        target.unitEt = null;
        target.paramEt = null;
        target.numberSt = null;
        target.commonSt = null;
        target.searchSt = null;

        // Clearing this reference is what makes a repeated unbind hit the exception above.
        this.target = null;
    }
}
