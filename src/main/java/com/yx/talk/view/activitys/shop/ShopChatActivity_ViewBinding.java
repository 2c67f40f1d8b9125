/*
 * View binding for ShopChatActivity. It fills nine view fields on the target from source and wires
 * the back view, the right image and the linear_bottom_kl bar to the target's onClick. Those three
 * clickable views are also kept here, so unbind can remove their listeners after clearing the
 * target's fields.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class ShopChatActivity_ViewBinding<T extends ShopChatActivity> implements Unbinder {
    protected T target;
    /**
     * These are held only so unbind can detach the click listeners set in the constructor.
     */
    private View viewLinearBottomKl;
    private View viewPreVBack;
    private View viewRight;

    @UiThread
    public ShopChatActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        this.viewPreVBack = view;
        // DebouncingOnClickListener drops rapid repeat taps. All three wired views call the same
        // target.onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        // castView checks that the view already found is an ImageView. The same View object is
        // therefore both the target field and the stored listener view.
        target.right = Utils.castView(view3, R.id.right, "field 'right'", ImageView.class);
        this.viewRight = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        View view4 = Utils.findRequiredView(source, R.id.linear_bottom_kl, "field 'linear_bottom_kl' and method 'onClick'");
        // The bar gets the same treatment: it is cast to LinearLayout for the field and kept as a
        // plain View for removing its listener later.
        target.linear_bottom_kl = Utils.castView(view4, R.id.linear_bottom_kl, "field 'linear_bottom_kl'", LinearLayout.class);
        this.viewLinearBottomKl = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txt_kl_content = Utils.findRequiredViewAsType(source, R.id.txt_kl_content, "field 'txt_kl_content'", TextView.class);
        target.bottom_container_ll = Utils.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'bottom_container_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is set to null only as the last step of the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.preVBack = null;
        target.preTvTitle = null;
        target.right = null;
        target.viewBack = null;
        target.imgDelete = null;
        target.loading = null;
        target.linear_bottom_kl = null;
        target.txt_kl_content = null;
        target.bottom_container_ll = null;
        // Removing the listeners drops the views' references to the target held by the anonymous
        // classes above.
        this.viewPreVBack.setOnClickListener(null);
        this.viewPreVBack = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
        this.viewLinearBottomKl.setOnClickListener(null);
        this.viewLinearBottomKl = null;
        this.target = null;
    }
}
