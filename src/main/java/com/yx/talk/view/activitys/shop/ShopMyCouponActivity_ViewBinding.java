/*
 * Butter Knife binder for ShopMyCouponActivity. The constructor assigns the title, list and
 * refresh-layout fields from the source view and routes clicks on back_v to the activity's onClick
 * through a DebouncingOnClickListener, which drops rapid repeated clicks. unbind clears the
 * fields, detaches that listener and drops the target; calling it twice throws
 * IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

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

public class ShopMyCouponActivity_ViewBinding<T extends ShopMyCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public ShopMyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pre_tv_title = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'pre_tv_title'", TextView.class);
    target.rv_my_coupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rv_my_coupon'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.msmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // back_v has no field in the activity, only a click method, so the view is held locally.
    view = Utils.findRequiredView(source, R.id.back_v, "method 'onClick'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pre_tv_title = null;
    target.rv_my_coupon = null;
    target.mSmartLayout = null;

    // The listener captures target. Removing it stops the back view from still reaching the
    // activity after unbind.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
