/*
 * Attaches GroupComplaintActivity's fields to views found under a root view: a back control, a
 * title, six complaint rows and a notice text, with the same ids and types that
 * ComplaintActivity's binding uses. All but the title get a debounced listener forwarding to the
 * activity's onClick(View). The constructor looks up and types the views. unbind, allowed once,
 * undoes each step and leaves this object unusable.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroupComplaintActivity_ViewBinding<T extends GroupComplaintActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind; its null state is how unbind detects a
   * repeat call.
   */
  protected T target;

  /**
   * Kept for the eight clickable views so unbind can still reach them after the target's own
   * fields are nulled.
   */
  private View preVBackView;

  private View layoutIssueHarassView;

  private View layoutComplaintCheatView;

  private View layoutComplaintHackingView;

  private View layoutComplaintInfringementView;

  private View layoutComplaintFakeView;

  private View layoutComplaintTemptView;

  private View tvComplaintNoticeView;

  /**
   * Annotated for the main thread because it touches views. On the first missing id or wrong view
   * class, the Utils lookup throws IllegalStateException, and its message includes the quoted
   * field description, so the failing id is named directly.
   */
  @UiThread
  public GroupComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // Assigned without castView since the field's type is View.
    target.preVBack = view;
    preVBackView = view;
    // Each listener holds target through the final parameter. A tap that arrives before the
    // previous accepted tap's re-enable runs on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Type-checked as TextView; no click wiring.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // Rows from here to layout_complaint_tempt all follow one pattern: find, cast to
    // RelativeLayout, store in target and privately, then attach a listener calling onClick, where
    // v tells them apart.
    view = Utils.findRequiredView(source, R.id.layout_issue_harass, "field 'layoutIssueHarass' and method 'onClick'");
    target.layoutIssueHarass = Utils.castView(view, R.id.layout_issue_harass, "field 'layoutIssueHarass'", RelativeLayout.class);
    layoutIssueHarassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_cheat, "field 'layoutComplaintCheat' and method 'onClick'");
    target.layoutComplaintCheat = Utils.castView(view, R.id.layout_complaint_cheat, "field 'layoutComplaintCheat'", RelativeLayout.class);
    layoutComplaintCheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_hacking, "field 'layoutComplaintHacking' and method 'onClick'");
    target.layoutComplaintHacking = Utils.castView(view, R.id.layout_complaint_hacking, "field 'layoutComplaintHacking'", RelativeLayout.class);
    layoutComplaintHackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_infringement, "field 'layoutComplaintInfringement' and method 'onClick'");
    target.layoutComplaintInfringement = Utils.castView(view, R.id.layout_complaint_infringement, "field 'layoutComplaintInfringement'", RelativeLayout.class);
    layoutComplaintInfringementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_fake, "field 'layoutComplaintFake' and method 'onClick'");
    target.layoutComplaintFake = Utils.castView(view, R.id.layout_complaint_fake, "field 'layoutComplaintFake'", RelativeLayout.class);
    layoutComplaintFakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_complaint_tempt, "field 'layoutComplaintTempt' and method 'onClick'");
    target.layoutComplaintTempt = Utils.castView(view, R.id.layout_complaint_tempt, "field 'layoutComplaintTempt'", RelativeLayout.class);
    layoutComplaintTemptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_notice, "field 'tvComplaintNotice' and method 'onClick'");
    // The notice is a TextView, yet it forwards clicks like the rows.
    target.tvComplaintNotice = Utils.castView(view, R.id.tv_complaint_notice, "field 'tvComplaintNotice'", TextView.class);
    tvComplaintNoticeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.layoutIssueHarass = null;
    target.layoutComplaintCheat = null;
    target.layoutComplaintHacking = null;
    target.layoutComplaintInfringement = null;
    target.layoutComplaintFake = null;
    target.layoutComplaintTempt = null;
    target.tvComplaintNotice = null;

    // Removing the listeners breaks the view-to-listener-to-activity chain, so views held
    // elsewhere stop keeping the activity alive.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    layoutIssueHarassView.setOnClickListener(null);
    layoutIssueHarassView = null;
    layoutComplaintCheatView.setOnClickListener(null);
    layoutComplaintCheatView = null;
    layoutComplaintHackingView.setOnClickListener(null);
    layoutComplaintHackingView = null;
    layoutComplaintInfringementView.setOnClickListener(null);
    layoutComplaintInfringementView = null;
    layoutComplaintFakeView.setOnClickListener(null);
    layoutComplaintFakeView = null;
    layoutComplaintTemptView.setOnClickListener(null);
    layoutComplaintTemptView = null;
    tvComplaintNoticeView.setOnClickListener(null);
    tvComplaintNoticeView = null;

    this.target = null;
  }
}
