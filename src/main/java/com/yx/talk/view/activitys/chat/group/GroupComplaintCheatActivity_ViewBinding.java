/*
 * Binds GroupComplaintCheatActivity's back view, title, the two complaint rows and the notice link
 * from the inflated layout. Clicks on the back view, both rows and the link all go to the same
 * onClick, which tells them apart by view id. The constructor keeps each of the four clickable
 * views in its own field only so that unbind can detach their listeners later. unbind clears the
 * activity's fields and those views, and fails if called a second time.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroupComplaintCheatActivity_ViewBinding<T extends GroupComplaintCheatActivity> implements Unbinder {
    protected T target;

    private View preVBackView;

    private View complaintFakeView;

    private View scamOtherView;

    private View complaintNoticeView;

    @UiThread
    public GroupComplaintCheatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the message names the field and
        // method that need the view.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_complaint_fake, "field 'layoutComplaintFake' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout and throws with the field name
        // if it is not, so a layout change to another view type fails here.
        target.layoutComplaintFake = Utils.castView(view, R.id.layout_complaint_fake, "field 'layoutComplaintFake'", RelativeLayout.class);
        complaintFakeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the last one, so a quick double tap on a complaint row starts the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scam_other, "field 'layoutScamOther' and method 'onClick'");
        target.layoutScamOther = Utils.castView(view, R.id.layout_scam_other, "field 'layoutScamOther'", RelativeLayout.class);
        scamOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complaint_notice, "field 'tvComplaintNotice' and method 'onClick'");
        target.tvComplaintNotice = Utils.castView(view, R.id.tv_complaint_notice, "field 'tvComplaintNotice'", TextView.class);
        complaintNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here rather than setting listeners on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.layoutComplaintFake = null;
        target.layoutScamOther = null;
        target.tvComplaintNotice = null;

        // Each of the four stored views has its listener removed, so none of them keeps the
        // activity reachable through an anonymous listener.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        complaintFakeView.setOnClickListener(null);
        complaintFakeView = null;
        scamOtherView.setOnClickListener(null);
        scamOtherView = null;
        complaintNoticeView.setOnClickListener(null);
        complaintNoticeView = null;

        // Clearing target last is what makes the check at the top of unbind reject a repeated
        // call.
        this.target = null;
    }
}
