/*
 * Binds the charge-item list screen's title, right-hand action and RecyclerView into a
 * ReliableUserPriceActivity. Taps on the action view and the back view both go to click(View).
 * unbind() clears the fields and removes both listeners, and a second call throws.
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

import com.yx.talk.R;

public class ReliableUserPriceActivity_ViewBinding<T extends ReliableUserPriceActivity> implements Unbinder {
  protected T target;

  private View viewOk;

  private View viewPreVBack;

  @UiThread
  public ReliableUserPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    // The view with id ok serves both as the field rightTv and as a click source, so one lookup
    // feeds both bindings.
    view = Utils.findRequiredView(source, R.id.ok, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.ok, "field 'rightTv'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Back is click-only; no target field is assigned for it.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "method 'click'");
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before its fields, so misuse after unbinding surfaces as
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.rv_list = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
  }
}
