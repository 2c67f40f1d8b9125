/*
 * Binds YouthSettingActivity's title and open button and sends clicks on the open button and the
 * back view to its onClick; unbind reverses this and can succeed only once.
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

public class YouthSettingActivity_ViewBinding<T extends YouthSettingActivity> implements Unbinder {
  protected T target;

  private View openButtonView;

  private View backView;

  @UiThread
  public YouthSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_button, "field 'openButton' and method 'onClick'");
    target.openButton = Utils.castView(view, R.id.open_button, "field 'openButton'", Button.class);
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field on the activity, so only its listener is bound, and backView is
    // the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.openButton = null;

    // Detaching matters because both anonymous listeners capture target.
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
