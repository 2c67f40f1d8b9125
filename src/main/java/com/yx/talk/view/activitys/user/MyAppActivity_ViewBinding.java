/*
 * Assigns MyAppActivity's three annotated fields from the inflated layout by id, and clears them
 * in unbind. It attaches no click listeners, because the activity sets its own in initView.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MyAppActivity_ViewBinding<T extends MyAppActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The back view is bound as a plain View because the activity only needs to set a click
    // listener on it.
    target.backV = Utils.findRequiredView(source, R.id.pre_v_back, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.downBtn = null;

    this.target = null;
  }
}
