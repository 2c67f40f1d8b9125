/*
 * Binds ComplaintCheatActivity's fields to views looked up under one root view: a back button, a
 * title, seven complaint rows and a notice text. The rows are the same six row ids the other
 * complaint bindings use, plus layout_scam_other. Nine views get a click listener that calls the
 * activity's onClick(View); only the title is bound without one. unbind reverses the constructor
 * once: it nulls the ten target fields, detaches the nine listeners and releases the target.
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

public class ComplaintCheatActivity_ViewBinding<T extends ComplaintCheatActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; after that it is null and any further unbind throws.
   */
  protected T target;

  /**
   * Mirrors the nine clickable views so their listeners can be removed without going through the
   * activity's fields, which unbind has already nulled by then.
   */
  private View preVBackView;

  private View layoutIssueHarassView;

  private View layoutComplaintCheatView;

  private View layoutComplaintHackingView;

  private View layoutComplaintInfringementView;

  private View layoutComplaintFakeView;

  private View layoutComplaintTemptView;

  private View layoutScamOtherView;

  private View tvComplaintNoticeView;

  /**
   * All ids must exist under source and match the declared classes. findRequiredView and castView
   * throw IllegalStateException on the first one that does not, so fields after it stay unset.
   */
  @UiThread
  public ComplaintCheatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back control is kept as a plain View, so it needs no castView step.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // Debounced: a second tap before the main thread runs the listener's re-enable step is
    // ignored, so onClick fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler and no private copy.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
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
    // The extra scam-other row is wired the same way as the six before it and shares onClick, so
    // reacting to it depends on the activity checking its id there.
    view = Utils.findRequiredView(source, R.id.layout_scam_other, "field 'layoutScamOther' and method 'onClick'");
    target.layoutScamOther = Utils.castView(view, R.id.layout_scam_other, "field 'layoutScamOther'", RelativeLayout.class);
    layoutScamOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_notice, "field 'tvComplaintNotice' and method 'onClick'");
    // Bound as a TextView rather than a RelativeLayout, yet clickable like the rows.
    target.tvComplaintNotice = Utils.castView(view, R.id.tv_complaint_notice, "field 'tvComplaintNotice'", TextView.class);
    tvComplaintNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the ten view fields, then detaches each listener and drops the private reference, then
   * nulls target. The listeners' anonymous classes hold target, so views that outlive the binding
   * no longer keep the activity reachable through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; nothing is changed when it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.layoutIssueHarass = null;
    target.layoutComplaintCheat = null;
    target.layoutComplaintHacking = null;
    target.layoutComplaintInfringement = null;
    target.layoutComplaintFake = null;
    target.layoutComplaintTempt = null;
    target.layoutScamOther = null;
    target.tvComplaintNotice = null;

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
    // Cleared like the other rows so the added row keeps no listener.
    layoutScamOtherView.setOnClickListener(null);
    layoutScamOtherView = null;
    tvComplaintNoticeView.setOnClickListener(null);
    tvComplaintNoticeView = null;

    this.target = null;
  }
}
