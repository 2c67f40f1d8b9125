/*
 * Binds the system message screen's back view, title and list by id and throws if any is missing.
 * Back clicks go to onClick through a debouncing listener. unbind clears all three fields and the
 * listener, and it can run only once.
 */
package com.yx.talk.view.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SysMessageActivity_ViewBinding<T extends SysMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the back view.
   */
  private View preVBackView;

  @UiThread
  public SysMessageActivity_ViewBinding(T target, View source) {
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
    target.rcvSysMsg = Utils.findRequiredViewAsType(source, R.id.rcv_sys_msg, "field 'rcvSysMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is cleared last, so this check sees the cleared state
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.rcvSysMsg = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
