/*
 * Binds the activity's search field, link list and confirm text from a root view into the target's
 * fields. Taps on the confirm text and the back view go to the target's onClick through debouncing
 * listeners. unbind undoes this: it nulls the fields, detaches both listeners and drops the
 * target, so a second unbind call throws.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopClaimLinkGoodActivity_ViewBinding<T extends ShopClaimLinkGoodActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the confirm view's listener without reading back through the
     * target's tv_confirm field.
     */
    private View viewTvConfirm;
    /**
     * The back view has no field on the target, so this is the only reference unbind can use to
     * clear its listener.
     */
    private View viewIvBack;

    @UiThread
    public ShopClaimLinkGoodActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rv_link_good = Utils.findRequiredViewAsType(source, R.id.rv_link_good, "field 'rv_link_good'", RecyclerView.class);
        // One lookup serves both the field and the click binding, and the description names both
        // so a missing view reports every binding that needs it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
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
        // A null target means unbind already ran; without this check a second call would fail
        // later on the already-null viewTvConfirm.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_search = null;
        target.rv_link_good = null;
        target.tv_confirm = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

        this.target = null;
    }
}
