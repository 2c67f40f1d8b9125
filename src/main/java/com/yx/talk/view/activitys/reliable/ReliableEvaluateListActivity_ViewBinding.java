/*
 * Connects ReliableEvaluateListActivity's titleTv, rv_list and mSmartLayout fields to their layout
 * views by id, and routes taps on preVBack to the activity's click method. unbind reverses this,
 * and ButterKnife's required lookups throw when a view id is missing from the layout.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ReliableEvaluateListActivity_ViewBinding<T extends ReliableEvaluateListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity's fields are gone.
   */
  private View backView;

  @UiThread
  public ReliableEvaluateListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'titleTv'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    View view;
    
    view = Utils.findRequiredView(source, R.id.preVBack, "method 'click'");
    backView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.rv_list = null;
    target.mSmartLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last marks these bindings as released.
    this.target = null;
  }
}
