/*
 * Connects QxNoActivity's back view, title, OK view and input field to its fields, and sends
 * clicks on back and OK to the activity's onClick. unbind clears the four fields, removes both
 * listeners and drops the target, and a second call throws.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class QxNoActivity_ViewBinding<T extends QxNoActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public QxNoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'mPreVBack' and method 'onClick'");
    target.mPreVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPreTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'mPreTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'onClick'");
    // OK is bound as a TextView to match the field type; castView throws naming the field if the
    // layout's view is of another type.
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", TextView.class);
    viewOk = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // fast double tap on OK reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdQxNo = Utils.findRequiredViewAsType(source, R.id.ed_qx_no, "field 'mEdQxNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard throws if unbind runs a second time, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPreVBack = null;
    target.mPreTvTitle = null;
    target.mOk = null;
    target.mEdQxNo = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    // Detaching here matters because the listener holds the activity through the final target
    // parameter.
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
