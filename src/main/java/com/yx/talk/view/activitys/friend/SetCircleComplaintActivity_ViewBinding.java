/*
 * Binds the back view, title and both switches of the privacy screen by id, sending debounced back
 * clicks to the activity's onClick. unbind nulls the fields, detaches the listener, and refuses a
 * second call.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SetCircleComplaintActivity_ViewBinding<T extends SetCircleComplaintActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View preVBackView;

    @UiThread
    public SetCircleComplaintActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.switchNolookme = Utils.findRequiredViewAsType(source, R.id.switch_nolookme, "field 'switchNolookme'", Switch.class);
        target.switchNolookher = Utils.findRequiredViewAsType(source, R.id.switch_nolookher, "field 'switchNolookher'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.preVBack = null;
        target.preTvTitle = null;
        target.switchNolookme = null;
        target.switchNolookher = null;

        preVBackView.setOnClickListener(null);
        preVBackView = null;

        this.target = null;
    }
}
