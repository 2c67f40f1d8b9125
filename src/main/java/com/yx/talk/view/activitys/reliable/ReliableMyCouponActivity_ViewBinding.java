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
 * Fills ReliableMyCouponActivity's three view fields from a root view, failing if any of them is
 * missing or has the wrong type, and routes taps on the preV view to the activity's onClick.
 * unbind clears the fields, detaches that listener and may run only once.
 */
public class ReliableMyCouponActivity_ViewBinding<T extends ReliableMyCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener set on preV.
   */
  private View viewPre;

  @UiThread
  public ReliableMyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pre_tv_title = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'pre_tv_title'", TextView.class);
    target.rv_my_coupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rv_my_coupon'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // preV has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.preV, "method 'onClick'");
    viewPre = view;
    // Debounced listener, so a burst of rapid repeat taps reaches onClick only once.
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
    // target is nulled at the end of this method, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pre_tv_title = null;
    target.rv_my_coupon = null;
    target.mSmartLayout = null;

    // The listener is removed before the reference is dropped, so the back view stops calling into
    // the activity.
    viewPre.setOnClickListener(null);
    viewPre = null;

    this.target = null;
  }
}
