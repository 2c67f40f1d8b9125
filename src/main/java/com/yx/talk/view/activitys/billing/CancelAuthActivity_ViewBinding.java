/*
 * Assigns CancelAuthActivity's back view, title and RecyclerView from the source hierarchy and
 * sends debounced back-view clicks to its onClick(View). unbind() clears those fields, detaches
 * the one listener, and throws if the bindings were already cleared.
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

public class CancelAuthActivity_ViewBinding<T extends CancelAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so the listener can be removed after target.preVBack has been nulled in unbind().
   */
  private View viewPreVBack;

  @UiThread
  public CancelAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_VBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // Throws if the refresh id is missing or is not a RecyclerView.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preVBack = null;
    target.preTvTitle = null;
    target.refresh = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
  }
}
