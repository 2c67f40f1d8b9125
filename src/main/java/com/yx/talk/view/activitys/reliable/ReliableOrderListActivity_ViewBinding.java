/*
 * Binds the order list activity's title, tab strip and pager from the inflated layout, and wires
 * the back button to its onClick through a debounced listener. unbind nulls those fields, detaches
 * the listener and throws if it runs a second time.
 */
package com.yx.talk.view.activitys.reliable;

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

public class ReliableOrderListActivity_ViewBinding<T extends ReliableOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the back button's listener; the activity has no field for
   * this view.
   */
  private View backView;

  @UiThread
  public ReliableOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Lookups are required, so a layout without any of these ids makes construction throw.
    view = Utils.findRequiredView(source, R.id.pre_image_top_back, "method 'onClick'");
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
    // A second unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preTvTitle = null;
    target.stl = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
