/*
 * Connects PrivacyActivity's fields to the inflated layout and routes clicks on back, the
 * blacklist row and the chat-background row to its single onClick. The three switches are only
 * looked up here; the activity sets their change listeners itself in updateUI. unbind clears all
 * seven fields and detaches the three click listeners. It throws IllegalStateException on a second
 * call.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> implements Unbinder {
    protected T target;
    /**
     * Held only for unbind; the target's blackList field refers to the same view.
     */
    private View blackListView;
    private View chatBgView;
    private View preVBackView;

    @UiThread
    public PrivacyActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Required lookups fail at bind time if the layout lacks the id.
        View view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        this.preVBackView = view;
        // Each DebouncingOnClickListener drops rapid repeated clicks and passes the view on;
        // onClick tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
        target.isVerify = Utils.findRequiredViewAsType(source, R.id.is_verify, "field 'isVerify'", Switch.class);
        target.isFindByPhone = Utils.findRequiredViewAsType(source, R.id.is_find_by_phone, "field 'isFindByPhone'", Switch.class);
        target.is_find_by_dxts = Utils.findRequiredViewAsType(source, R.id.is_find_by_dxts, "field 'is_find_by_dxts'", Switch.class);
        view = Utils.findRequiredView(source, R.id.blackList, "field 'blackList' and method 'onClick'");
        // The view found for the listener is cast to LinearLayout for the field, so both refer to
        // one object.
        target.blackList = Utils.castView(view, R.id.blackList, "field 'blackList'", LinearLayout.class);
        this.blackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatBg, "field 'chatBg' and method 'onClick'");
        target.chatBg = Utils.castView(view, R.id.chatBg, "field 'chatBg'", LinearLayout.class);
        this.chatBgView = view;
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
        PrivacyActivity privacyActivity = this.target;
        if (privacyActivity == null) {
            // target is null after the first unbind, which this check uses to reject a second one.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            privacyActivity.preVBack = null;
            privacyActivity.preTvTitle = null;
            privacyActivity.isVerify = null;
            privacyActivity.isFindByPhone = null;
            privacyActivity.is_find_by_dxts = null;
            privacyActivity.blackList = null;
            privacyActivity.chatBg = null;
            // Removing each listener ends its captured reference to the activity.
            this.preVBackView.setOnClickListener(null);
            this.preVBackView = null;
            this.blackListView.setOnClickListener(null);
            this.blackListView = null;
            this.chatBgView.setOnClickListener(null);
            this.chatBgView = null;
            this.target = null;
        }
    }
}
