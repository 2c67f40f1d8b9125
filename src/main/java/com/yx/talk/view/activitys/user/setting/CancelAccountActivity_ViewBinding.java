/*
 * Butter Knife binding for CancelAccountActivity. The constructor finds the back, title, confirm
 * and verification-code views in the source view, stores three of them on the target, and routes
 * all three clicks to target.onClick. unbind reverses this, and the clickable views are kept here
 * only so their listeners can be detached.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CancelAccountActivity_ViewBinding<T extends CancelAccountActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View sureView;

  private View secondaryView;

  @UiThread
  public CancelAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing from the layout, so the layout must contain
    // all four IDs.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'mPreVBack' and method 'onClick'");
    target.mPreVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread's next message runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPreTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'mPreTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The verification-code view has no field on the target, only a listener, so secondaryView
    // holds it solely so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.getValidate, "method 'onClick'");
    secondaryView = view;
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
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPreVBack = null;
    target.mPreTvTitle = null;
    target.mSure = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
    this.target = null;
  }
}
