/*
 * Binds SelectRegistTypyActivity's back view and title text to its fields and forwards back-view
 * clicks to the activity's onClick, where the pre_v_back case finishes the screen. unbind clears
 * both fields, detaches the one listener and drops target, and calling it twice throws.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SelectRegistTypyActivity_ViewBinding<T extends SelectRegistTypyActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public SelectRegistTypyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // preVBack is kept as a plain View, so no type check is made on the view under pre_v_back.
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;

    // Detaching the listener matters because it captures target and would otherwise keep the
    // activity reachable from the view.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
