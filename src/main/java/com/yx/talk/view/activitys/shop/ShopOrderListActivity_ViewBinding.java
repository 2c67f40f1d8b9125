/*
 * Binds the order list screen's title, tab strip and pager fields and routes back-button clicks to
 * the activity's onClick. The constructor fills the fields and installs the listener; unbind
 * clears both, and may run only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.talk.R;

public class ShopOrderListActivity_ViewBinding<T extends ShopOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public ShopOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.ibBack, "method 'onClick'");
    // The debouncing listener lets one click through and ignores further clicks that arrive in the
    // same instant, so a double tap does not finish the activity twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.preTvTitle = null;
    target.stl = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
