/*
 * Butter Knife binder for ShopMyRecommendListActivity. The constructor fills the title, tab-layout
 * and pager fields from the source view and sends debounced back_v clicks to the activity's
 * onClick. unbind nulls the fields, removes that listener and clears target; it throws
 * IllegalStateException if called again.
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

public class ShopMyRecommendListActivity_ViewBinding<T extends ShopMyRecommendListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener it receives.
   */
  private View backView;

  @UiThread
  public ShopMyRecommendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // back_v is bound to a method, not a field, so the view is kept here instead of on the
    // activity.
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

    target.preTvTitle = null;
    target.stl = null;
    target.viewPager = null;

    // Removing the listener breaks the link from the view back to the activity captured in the
    // listener.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
