/*
 * Butter Knife binder for the billing list screen. The constructor binds the back view, title and
 * RecyclerView, and routes back clicks to onClick. unbind reverses this once and must not be
 * called again.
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

public class IssBillingListActivity_ViewBinding<T extends IssBillingListActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  @UiThread
  public IssBillingListActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the layout has no pre_v_back
    // view.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, so the activity must keep a parameterless handler
        // matching this call.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.recyLayout = null;

    // Detaching the listener drops the last reference from the view tree back to the activity
    // through the anonymous class.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
