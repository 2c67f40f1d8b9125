/*
 * Wires the three view fields of ShopSysMessageActivity from its layout and routes clicks on the
 * back view to the activity's onClick. The back view is also kept in preVBackView so unbind can
 * remove its listener after the fields are nulled.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopSysMessageActivity_ViewBinding<T extends ShopSysMessageActivity> implements Unbinder {
  protected T target;

  /**
   * This is held apart from target.preVBack because unbind detaches the listener after that field
   * has already been set to null.
   */
  private View preVBackView;

  @UiThread
  public ShopSysMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.rcvSysMsg = Utils.findRequiredViewAsType(source, R.id.rcv_sys_msg, "field 'rcvSysMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.rcvSysMsg = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
