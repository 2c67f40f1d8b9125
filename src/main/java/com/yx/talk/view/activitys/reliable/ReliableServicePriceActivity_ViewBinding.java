/*
 * Connects the price screen's title, save text and list to the activity's fields and sends clicks
 * on the save text and the back view to the activity's click method. The back view is only given a
 * listener and stored for unbinding; no field receives it. unbind clears the fields, detaches both
 * listeners and drops the target, and may be called once.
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

public class ReliableServicePriceActivity_ViewBinding<T extends ReliableServicePriceActivity>
    implements Unbinder {
  protected T target;

  private View viewRightTv;

  private View viewTitleBack;

  @UiThread
  public ReliableServicePriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The save text needs both a field and a click handler, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Looked up only to attach the listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'click'");
    viewTitleBack = view;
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
    T target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.rightTv = null;
    target.rv_list = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    this.target = null;
  }
}
