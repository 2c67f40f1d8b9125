/*
 * Binds GroupManagementActivity's views and click handling to its layout and releases them. The
 * back view and the three layout rows each get a DebouncingOnClickListener that calls
 * target.onClick, so one handler receives all four taps and tells them apart by view id. Each
 * clickable view is also kept in a field here, which lets unbind detach its listener after the
 * target's fields are cleared. A second unbind throws because target is null by then. The two
 * switches are only bound; their listeners are set by the activity.
 */
package com.yx.talk.view.activitys.chat.group;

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

public class GroupManagementActivity_ViewBinding<T extends GroupManagementActivity> implements Unbinder {
    protected T target;

    /**
     * Private references to the four clickable views, one for each listener that unbind must
     * remove.
     */
    private View preVBackView;
    private View transferLayoutView;
    private View administratorLayoutView;
    private View mutedLayoutView;

    @UiThread
    public GroupManagementActivity_ViewBinding(final T target, View source) {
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
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        // The view is first found untyped for the listener, then castView checks it is a
        // RelativeLayout before it is stored in the target.
        view = Utils.findRequiredView(source, R.id.transferLayout, "field 'transferLayout' and method 'onClick'");
        target.transferLayout = Utils.castView(view, R.id.transferLayout, "field 'transferLayout'", RelativeLayout.class);
        transferLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.administratorLayout, "field 'administratorLayout' and method 'onClick'");
        target.administratorLayout = Utils.castView(view, R.id.administratorLayout, "field 'administratorLayout'", RelativeLayout.class);
        administratorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mutedLayout, "field 'mutedLayout' and method 'onClick'");
        target.mutedLayout = Utils.castView(view, R.id.mutedLayout, "field 'mutedLayout'", RelativeLayout.class);
        mutedLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is set here; the activity adds its own checked-change listener after giving
        // the switches their initial state.
        target.isNoSeekAll = Utils.findRequiredViewAsType(source, R.id.isNoSeekAll, "field 'isNoSeekAll'", Switch.class);
        target.isNoAddFriend = Utils.findRequiredViewAsType(source, R.id.isNoAddFriend, "field 'isNoAddFriend'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.ok = null;
        target.transferLayout = null;
        target.administratorLayout = null;
        target.mutedLayout = null;
        target.isNoSeekAll = null;
        target.isNoAddFriend = null;

        // Listeners are removed through these private references, since the target's fields were
        // just nulled.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        transferLayoutView.setOnClickListener(null);
        transferLayoutView = null;
        administratorLayoutView.setOnClickListener(null);
        administratorLayoutView = null;
        mutedLayoutView.setOnClickListener(null);
        mutedLayoutView = null;

        this.target = null;
    }
}
