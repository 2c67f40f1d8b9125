/*
 * Connects MyWalletDetailsActivity's annotated fields to views found in a given root view, and
 * forwards clicks on the back view and the right-hand button to the activity's onClick. The
 * constructor looks up each required view by id. unbind later nulls those fields and removes both
 * click listeners. Binding must therefore happen before unbind, and unbind succeeds only once.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MyWalletDetailsActivity_ViewBinding<T extends MyWalletDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public MyWalletDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_vBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick. onClick then
    // tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tvTitle, "field 'preTvTitle'", TextView.class);
    // The ok view is looked up once and used for both the typed field and the listener target.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.walletDetailsListView = Utils.findRequiredViewAsType(source, R.id.walletDetailsListView, "field 'walletDetailsListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.walletDetailsListView = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
