package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * Butter Knife binding: it finds the six views and sends clicks on the back button, language row
 * and complaint row to target.onClick(View).
 */
public class GeneralActivity_ViewBinding<T extends GeneralActivity> implements Unbinder {
    protected T target;

    private View preVBackView;

    private View linearMoreLanView;

    private View layoutComplaintView;

    @UiThread
    public GeneralActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.preVBack, "field 'mPreVBack' and method 'onClick'");
        target.mPreVBack = view;
        preVBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mPreTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'mPreTvTitle'", TextView.class);
        target.isNavigationSet = Utils.findRequiredViewAsType(source, R.id.isNavigationSet, "field 'isNavigationSet'", Switch.class);
        target.setOverHead = Utils.findRequiredViewAsType(source, R.id.setOverHead, "field 'setOverHead'", Switch.class);
        view = Utils.findRequiredView(source, R.id.linearMoreLan, "field 'linearMoreLan' and method 'onClick'");
        // castView checks that the view is a RelativeLayout. The raw view is kept so its listener
        // can be cleared in unbind.
        target.linearMoreLan = Utils.castView(view, R.id.linearMoreLan, "field 'linearMoreLan'", RelativeLayout.class);
        linearMoreLanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This is the same pattern as the language row: find, cast, keep the view and attach a
        // debounced click.
        view = Utils.findRequiredView(source, R.id.layoutComplaint, "field 'layoutComplaint' and method 'onClick'");
        target.layoutComplaint = Utils.castView(view, R.id.layoutComplaint, "field 'layoutComplaint'", RelativeLayout.class);
        layoutComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPreVBack = null;
        target.mPreTvTitle = null;
        target.isNavigationSet = null;
        target.setOverHead = null;
        target.linearMoreLan = null;
        target.layoutComplaint = null;

        // All three click listeners are cleared so the views no longer reference the target.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        linearMoreLanView.setOnClickListener(null);
        linearMoreLanView = null;
        layoutComplaintView.setOnClickListener(null);
        layoutComplaintView = null;

        this.target = null;
    }
}
