package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MessageTipSetActivity_ViewBinding<T extends MessageTipSetActivity> implements Unbinder {
    protected T target;

    private View preVBackView;

    @UiThread
    public MessageTipSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The back button calls the no-argument onClick(), not onClick(View).
                target.onClick();
            }
        });
        // ll_tutorial is bound as a plain View with no type check. Its click listener, like the
        // one for toSystemSet, is set in initView.
        target.ll_tutorial = Utils.findRequiredView(source, R.id.ll_tutorial, "field 'll_tutorial'");
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
        target.toSystemSet = Utils.findRequiredViewAsType(source, R.id.toSystemSet, "field 'toSystemSet'", TextView.class);
        target.isNotification = Utils.findRequiredViewAsType(source, R.id.isNotification, "field 'isNotification'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.ll_tutorial = null;
        target.preTvTitle = null;
        target.toSystemSet = null;
        target.isNotification = null;

        // Only the back button got a listener here, so it is the only one cleared.
        preVBackView.setOnClickListener(null);
        preVBackView = null;

        this.target = null;
    }
}
