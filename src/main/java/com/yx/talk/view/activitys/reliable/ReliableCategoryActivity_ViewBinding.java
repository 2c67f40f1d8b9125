/*
 * Butter Knife binding for ReliableCategoryActivity. The constructor finds the title TextView and
 * four RecyclerViews in source, assigns them to the target's fields, and sends pre_tv_back clicks
 * through a debouncing listener to target.onClick. unbind() nulls those fields and detaches the
 * listener, and it may run only once.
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

public class ReliableCategoryActivity_ViewBinding<T extends ReliableCategoryActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept so unbind() can remove its click listener.
   */
  private View viewPreTvBack;

  @UiThread
  public ReliableCategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has another type, and the string
    // names the field in that error.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.oneRv = Utils.findRequiredViewAsType(source, R.id.one_rv, "field 'oneRv'", RecyclerView.class);
    target.twoRv = Utils.findRequiredViewAsType(source, R.id.two_rv, "field 'twoRv'", RecyclerView.class);
    target.threeRv = Utils.findRequiredViewAsType(source, R.id.three_rv, "field 'threeRv'", RecyclerView.class);
    target.fourRv = Utils.findRequiredViewAsType(source, R.id.four_rv, "field 'fourRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pre_tv_back, "method 'onClick'");
    viewPreTvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind(), so this guard makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.oneRv = null;
    target.twoRv = null;
    target.threeRv = null;
    target.fourRv = null;

    viewPreTvBack.setOnClickListener(null);
    viewPreTvBack = null;

    this.target = null;
  }
}
