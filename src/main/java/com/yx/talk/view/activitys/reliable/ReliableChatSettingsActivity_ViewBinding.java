/*
 * Binds the chat-settings screen's title and two rows into fields of a
 * ReliableChatSettingsActivity, and sends clicks on those rows and on the back view to its
 * onClick(View). unbind() clears the fields, detaches the three listeners and then drops the
 * target. It may be called only once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableChatSettingsActivity_ViewBinding<T extends ReliableChatSettingsActivity> implements Unbinder {
  protected T target;

  private View llEvaluateView;

  private View llReportView;

  /**
   * The back view has no field on the target, so this reference is the only way unbind() can reach
   * it to remove its listener.
   */
  private View backView;

  @UiThread
  public ReliableChatSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    View ll_evaluate = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate' and method 'onClick'");
    target.ll_evaluate = Utils.castView(ll_evaluate, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    llEvaluateView = ll_evaluate;
    ll_evaluate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ll_report = Utils.findRequiredView(source, R.id.ll_report, "field 'll_report' and method 'onClick'");
    target.ll_report = Utils.castView(ll_report, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    llReportView = ll_report;
    ll_report.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method is named in the description because no field receives this view; a missing
    // id still raises an exception.
    View back = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.titleTv = null;
    target.ll_evaluate = null;
    target.ll_report = null;

    // Detaching the listeners matters because each anonymous listener captures target; leaving
    // them would keep the activity reachable from its views.
    llEvaluateView.setOnClickListener(null);
    llEvaluateView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
