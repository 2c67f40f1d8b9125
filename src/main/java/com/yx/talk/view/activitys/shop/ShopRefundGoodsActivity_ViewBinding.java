/*
 * Binds ShopRefundGoodsActivity's views: the constructor looks up each required id in the source
 * view, casts it to the field's type and assigns it to the target, and unbind clears every field
 * again. Each description string names the field in the error raised when its lookup fails. unbind
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopRefundGoodsActivity_ViewBinding<T extends ShopRefundGoodsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShopRefundGoodsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // backV is declared as a plain View, so the untyped lookup is used and no cast is needed.
        target.backV = Utils.findRequiredView(source, R.id.backView, "field 'backV'");
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'preTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_sel_type = Utils.findRequiredViewAsType(source, R.id.ll_sel_type, "field 'll_sel_type'", LinearLayout.class);
        target.ll_sel_reason = Utils.findRequiredViewAsType(source, R.id.ll_sel_reason, "field 'll_sel_reason'", LinearLayout.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.et_reason_detail = Utils.findRequiredViewAsType(source, R.id.et_reason_detail, "field 'et_reason_detail'", EditText.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
        target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backV = null;
        target.preTvTitle = null;
        target.mRecyclerView = null;
        target.ll_sel_type = null;
        target.ll_sel_reason = null;
        target.tv_reason = null;
        target.tv_type = null;
        target.et_reason_detail = null;
        target.mGridView = null;
        target.sendBtn = null;

        // Clearing target here is what makes a second unbind call fail the null check above.
        this.target = null;
    }
}
