/*
 * Binds AliTransferList's back view, title and recycler view, and routes back-view clicks to
 * onClick(View). unbind sets the three fields to null, detaches the listener and refuses a second
 * call with IllegalStateException.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AliTransferList_ViewBinding<T extends AliTransferList> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public AliTransferList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // findRequiredViewAsType checks the view is a RecyclerView before assigning rcv, failing at
    // bind time otherwise.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.rcv = null;

    // Detaching the listener stops the view from calling back into the activity after unbind.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
