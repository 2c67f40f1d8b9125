/*
 * Fills BillingActivity's three view fields from the source hierarchy and sends debounced
 * back-view clicks to the activity's no-argument onClick(). One private reference to that
 * clickable view lets unbind() detach its listener after the fields are cleared. unbind() throws
 * if the bindings were already cleared.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class BillingActivity_ViewBinding<T extends BillingActivity> implements Unbinder {
  protected T target;

  /**
   * Needed because unbind() nulls target.preVBack before removing the listener.
   */
  private View viewPreVBack;

  @UiThread
  public BillingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_VBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, matching BillingActivity.onClick(), which takes no View.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvRecy = Utils.findRequiredViewAsType(source, R.id.tv_recy, "field 'tvRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvRecy = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
  }
}
