/*
 * Connects ReliableAddressActivity to its layout. The constructor looks up the title, the add
 * button and the RecyclerView by id and stores them in the activity's fields. It also routes
 * clicks on the add button and the back icon to the activity's onClick. A missing view, or one of
 * the wrong type, makes the lookup throw with a message naming the field or method. unbind
 * reverses this by clearing the fields and detaching both listeners.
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

public class ReliableAddressActivity_ViewBinding<T extends ReliableAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewRightTv;

  private View viewPreIback;

  @UiThread
  public ReliableAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.preIback, "method 'onClick'");
    viewPreIback = view;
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
    T target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preTvTitle = null;
    target.rightTv = null;
    target.recyclerView = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewPreIback.setOnClickListener(null);
    viewPreIback = null;
  }
}
