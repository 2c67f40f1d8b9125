/*
 * Binds the billing screen's back button, title and list from the inflated layout into the
 * activity's fields, and clears them again on unbind. The back button gets a
 * DebouncingOnClickListener that forwards to the activity's onClick. That view is also kept in
 * preVBackView so unbind can detach the listener. The required-view lookups throw with the quoted
 * field description if an id is missing or has the wrong type.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MyIssueBillingActivity_ViewBinding<T extends MyIssueBillingActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public MyIssueBillingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recyLayout, "field 'recyLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preVBack = null;
    target.preTvTitle = null;
    target.recyLayout = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
  }
}
