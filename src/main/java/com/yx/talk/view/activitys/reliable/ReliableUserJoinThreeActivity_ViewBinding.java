/*
 * Connects ReliableUserJoinThreeActivity to its layout. The constructor finds the required views
 * in source, stores them in the target's fields, and sends clicks on ok_tv and back to
 * target.click. unbind removes those listeners and clears the fields, and it must be called at
 * most once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserJoinThreeActivity_ViewBinding<T extends ReliableUserJoinThreeActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from ok_tv.
     */
    private View rightTvView;

    private View backView;

    @UiThread
    public ReliableUserJoinThreeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The description names both the field and the click method, so a missing-view error
        // message covers both uses of this id.
        View view = Utils.findRequiredView(source, R.id.ok_tv, "field 'rightTv' and method 'click'");
        target.rightTv = Utils.castView(view, R.id.ok_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);

        // back has no field in the activity, only a click handler, so the view is kept here just
        // for unbind.
        View backView = Utils.findRequiredView(source,R.id.back,"method 'click'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleTv = null;
        target.rightTv = null;
        target.rv_list = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
