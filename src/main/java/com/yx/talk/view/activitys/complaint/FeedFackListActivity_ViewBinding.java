/*
 * Binds FeedFackListActivity's back view, title, "ok" button, list and refresh layout from a
 * source view, sending back and "ok" taps to onClick. unbind later clears the fields and detaches
 * the two click listeners.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class FeedFackListActivity_ViewBinding<T extends FeedFackListActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public FeedFackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Stored both in the target and locally, so the listener can still be removed after the field
    // is nulled.
    view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    // The "ok" view must exist and be a TextView; the cast fails here otherwise.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.recylerview = null;
    target.refresh = null;

    // Removing the click listeners releases their hold on the activity.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
