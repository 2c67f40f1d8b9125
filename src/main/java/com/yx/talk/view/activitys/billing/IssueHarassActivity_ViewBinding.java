/*
 * Connects the views of an IssueHarassActivity layout to the activity's fields and sends taps on
 * nine views to the activity's single onClick, which tells them apart by the view passed in. The
 * constructor looks up each view in source, stores it both on the target and in a private field,
 * and installs a debouncing listener. unbind then clears the target's fields and detaches every
 * listener through the private copies. Binding runs on the UI thread, and unbind may run only
 * once: a second call throws.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.complaint.ComplaintNoticeActivity;
import com.yx.talk.view.activitys.complaint.ComplaintsActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IssueHarassActivity_ViewBinding<T extends IssueHarassActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Private copies of the clicked views, kept so unbind can still remove their listeners after the
   * target's own fields have been nulled.
   */
  private View viewpre_v_back;
  private View viewpre_tv_title;
  private View viewlayout_issue_harass;
  private View viewlayout_complaint_cheat;
  private View viewlayout_complaint_hacking;
  private View viewlayout_complaint_infringement;
  private View viewlayout_complaint_fake;
  private View viewlayout_complaint_tempt;
  private View viewtv_complaint_notice;

  @UiThread
  public IssueHarassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the error names this
    // description. The back view stays a plain View, so it has no castView step.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewpre_v_back = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them after
    // the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same target.onClick, which has to branch on the view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_tv_title, "field 'preTvTitle' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with this description if it is
    // not, so changing the widget type in the layout fails at bind time rather than later.
    target.preTvTitle = Utils.castView(view, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    viewpre_tv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_issue_harass, "field 'layoutIssueHarass' and method 'onClick'");
    target.layoutIssueHarass = Utils.castView(view, R.id.layout_issue_harass, "field 'layoutIssueHarass'", RelativeLayout.class);
    viewlayout_issue_harass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fake is bound before cheat, unlike the field order; the order has no effect because each
    // lookup is independent.
    view = Utils.findRequiredView(source, R.id.layout_complaint_fake, "field 'layoutComplaintFake' and method 'onClick'");
    target.layoutComplaintFake = Utils.castView(view, R.id.layout_complaint_fake, "field 'layoutComplaintFake'", RelativeLayout.class);
    viewlayout_complaint_fake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_cheat, "field 'layoutComplaintCheat' and method 'onClick'");
    target.layoutComplaintCheat = Utils.castView(view, R.id.layout_complaint_cheat, "field 'layoutComplaintCheat'", RelativeLayout.class);
    viewlayout_complaint_cheat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_hacking, "field 'layoutComplaintHacking' and method 'onClick'");
    target.layoutComplaintHacking = Utils.castView(view, R.id.layout_complaint_hacking, "field 'layoutComplaintHacking'", RelativeLayout.class);
    viewlayout_complaint_hacking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_tempt, "field 'layoutComplaintTempt' and method 'onClick'");
    target.layoutComplaintTempt = Utils.castView(view, R.id.layout_complaint_tempt, "field 'layoutComplaintTempt'", RelativeLayout.class);
    viewlayout_complaint_tempt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_infringement, "field 'layoutComplaintInfringement' and method 'onClick'");
    target.layoutComplaintInfringement = Utils.castView(view, R.id.layout_complaint_infringement, "field 'layoutComplaintInfringement'", RelativeLayout.class);
    viewlayout_complaint_infringement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the nine clickable views. Adding another needs a private field, a block like this
    // one and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_complaint_notice, "field 'tvComplaintNotice' and method 'onClick'");
    target.tvComplaintNotice = Utils.castView(view, R.id.tv_complaint_notice, "field 'tvComplaintNotice'", TextView.class);
    viewtv_complaint_notice = view;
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
    T target = this.target;
    // Copying target to a local and then nulling the field makes a second unbind hit this check
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity no longer holds the views; any field left out
    // here keeps its view reachable.
    target.preVBack = null;
    target.preTvTitle = null;
    target.layoutIssueHarass = null;
    target.layoutComplaintFake = null;
    target.layoutComplaintCheat = null;
    target.layoutComplaintHacking = null;
    target.layoutComplaintTempt = null;
    target.layoutComplaintInfringement = null;
    target.tvComplaintNotice = null;

    // Listeners are removed through the private copies because the target's fields were just
    // cleared; each copy is then dropped as well.
    viewpre_v_back.setOnClickListener(null);
    viewpre_v_back = null;
    viewpre_tv_title.setOnClickListener(null);
    viewpre_tv_title = null;
    viewlayout_issue_harass.setOnClickListener(null);
    viewlayout_issue_harass = null;
    viewlayout_complaint_cheat.setOnClickListener(null);
    viewlayout_complaint_cheat = null;
    viewlayout_complaint_hacking.setOnClickListener(null);
    viewlayout_complaint_hacking = null;
    viewlayout_complaint_infringement.setOnClickListener(null);
    viewlayout_complaint_infringement = null;
    viewlayout_complaint_fake.setOnClickListener(null);
    viewlayout_complaint_fake = null;
    viewlayout_complaint_tempt.setOnClickListener(null);
    viewlayout_complaint_tempt = null;
    viewtv_complaint_notice.setOnClickListener(null);
    viewtv_complaint_notice = null;
  }
}
