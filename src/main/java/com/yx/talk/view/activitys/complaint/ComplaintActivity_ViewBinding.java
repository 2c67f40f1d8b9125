/*
 * Connects ComplaintActivity's fields to views found under a root view: the back button, the title
 * text, six complaint-category rows and a notice text, using ButterKnife. Eight of those views get
 * a debouncing click listener that forwards to the activity's single onClick(View); the title is
 * only located. The constructor fills the fields and keeps the clickable views privately. unbind
 * can be called once: it empties the fields, removes the listeners and drops the target, after
 * which the object cannot be reused.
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

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  protected T target;

  /**
   * One private reference per clickable view, eight in all, held so unbind can call
   * setOnClickListener(null) on it.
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
   * Lookups run in a fixed order and stop at the first failure. A missing id or a view of another
   * class throws IllegalStateException naming the field, which leaves the target partly filled.
   */
  @UiThread
  public ComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous accepted click's
    // re-enable is still pending on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // Each complaint row is a RelativeLayout; castView rejects any other class at this id.
    view = Utils.findRequiredView(source, R.id.layout_issue_harass, "field 'layoutIssueHarass' and method 'onClick'");
    target.layoutIssueHarass = Utils.castView(view, R.id.layout_issue_harass, "field 'layoutIssueHarass'", RelativeLayout.class);
    layoutIssueHarassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards to the same handler, so the activity tells the category apart by v,
        // for example v.getId().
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
    // Unlike the rows, the notice is bound as a TextView, yet it still forwards clicks.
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
    // Calling unbind twice lands here.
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
