/*
 * Binds the order-list screen's title, tab strip and pager into a ReliableUserOrderListActivity,
 * and sends taps on the back view to its onClick. unbind() clears those fields and detaches the
 * back listener. The binding can be undone only once.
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

public class ReliableUserOrderListActivity_ViewBinding<T extends ReliableUserOrderListActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  /**
   * Every lookup is required; a missing id or a view of the wrong class throws, naming the field
   * in the message.
   */
  @UiThread
  public ReliableUserOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl_my_order, "field 'stl'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back view has no target field; it is kept here only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "method 'onClick'");
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a second unbind() throw instead of running on a
    // released activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preTvTitle = null;
    target.stl = null;
    target.viewPager = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
  }
}
