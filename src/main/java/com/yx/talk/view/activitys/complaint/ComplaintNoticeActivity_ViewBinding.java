/*
 * Wires ComplaintNoticeActivity's views after its layout is inflated: the constructor finds the
 * back view and title, stores them in the activity's fields and routes back clicks to onClick.
 * unbind reverses this and may only run once per binding.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ComplaintNoticeActivity_ViewBinding<T extends ComplaintNoticeActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public ComplaintNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks pre_v_back, so a missing id shows up when the
    // screen opens rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // ButterKnife's DebouncingOnClickListener swallows a click that comes right after another, so
    // a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;

    // The listener is removed explicitly because it holds the activity through target and would
    // otherwise outlive this binding.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
