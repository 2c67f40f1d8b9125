/*
 * Butter Knife binding for ShakeSetActivity: the constructor stores the required views in the
 * activity's fields and wires the ll_sex row to onClick, and unbind nulls those fields and removes
 * the listener.
 */
package com.yx.talk.view.activitys.shakeOneShake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShakeSetActivity_ViewBinding<T extends ShakeSetActivity> implements Unbinder {
    protected T target;
    private View clickView;

    @UiThread
    public ShakeSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.preVBack = Utils.findRequiredView(source, R.id.pre_iv_back, "field 'preVBack'");
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tvTitle, "field 'preTvTitle'", TextView.class);
        target.mainSex = Utils.findRequiredViewAsType(source, R.id.main_sex, "field 'mainSex'", TextView.class);
        target.mainSeekbar = Utils.findRequiredViewAsType(source, R.id.main_seekbar, "field 'mainSeekbar'", SeekBar.class);
        target.mainTvDistance = Utils.findRequiredViewAsType(source, R.id.main_tv_distance, "field 'mainTvDistance'", TextView.class);

        // Kept in a field so unbind can remove the listener set on it.
        clickView = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");

        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not open two sex dialogs.
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.mainSex = null;
        target.mainSeekbar = null;
        target.mainTvDistance = null;

        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
