/*
 * Generated ButterKnife binder for ReliableSuggestListActivity. Its constructor fills the
 * activity's view fields from the layout and sends clicks on the back view and the "ok" button to
 * the activity's onClick. unbind() clears those fields and listeners, then nulls the target so a
 * second call throws.
 */
package com.yx.talk.view.activitys.reliable;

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

/**
 * Only views with click handlers are stored as binder fields; the rest are reached through the
 * target alone.
 */
public class ReliableSuggestListActivity_ViewBinding<T extends ReliableSuggestListActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public ReliableSuggestListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time with this text if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // "ok" is fetched untyped for its listener, then cast to TextView for the field; a different
    // widget type fails the cast here.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView and the SmartRefreshLayout have no click handler, so only the typed lookup
    // is needed.
    target.rcvFeedBack = Utils.findRequiredViewAsType(source, R.id.rcv_feed_back, "field 'rcvFeedBack'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.rcvFeedBack = null;
    target.mSmartLayout = null;

    // Detaching the listeners removes their references to the activity held through the views.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
