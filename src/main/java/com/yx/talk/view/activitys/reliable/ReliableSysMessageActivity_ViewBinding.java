/*
 * Generated ButterKnife binder for ReliableSysMessageActivity. It assigns the back view, the title
 * and the message list to the activity's fields, and routes back-view clicks to onClick. unbind()
 * clears them and the listener, then nulls the target so a second call throws.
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

public class ReliableSysMessageActivity_ViewBinding<T extends ReliableSysMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The one view with a click handler, kept so unbind() can remove its listener.
   */
  private View viewPreVBack;

  @UiThread
  public ReliableSysMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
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
    // Refuses a second unbind instead of touching the nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.rcvSysMsg = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
