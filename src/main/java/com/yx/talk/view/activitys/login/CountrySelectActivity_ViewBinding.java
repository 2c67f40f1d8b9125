/*
 * Connects CountrySelectActivity's back view, title and list to the inflated layout and routes
 * taps on the back view to its onClick. unbind undoes all of that. The constructor needs the
 * layout already inflated, and unbind may run only once, because a second call throws.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CountrySelectActivity_ViewBinding<T extends CountrySelectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.preVBack so unbind can still reach the view to detach its listener
     * after that field is nulled.
     */
    private View preVBackView;

    @UiThread
    public CountrySelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // The debouncing listener drops repeat taps that land before it re-enables itself, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'",
                TextView.class);
        target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandableListview,
                "field 'expandableListview'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.expandableListview = null;

        preVBackView.setOnClickListener(null);
        preVBackView = null;

        this.target = null;
    }
}
