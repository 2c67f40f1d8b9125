/*
 * Connects PhoneUserDetailsActivity's header, avatar, name, number, status text and invite button
 * to its fields. Clicks on the back view and the invite button go through debouncing listeners to
 * the activity's onClick. unbind reverses this by clearing the seven fields, detaching both
 * listeners and dropping the target; a second call throws.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class PhoneUserDetailsActivity_ViewBinding<T extends PhoneUserDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove this listener after the target's fields have been
   * cleared.
   */
  private View viewPreVBack;

  private View viewYaoqing;

  @UiThread
  public PhoneUserDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // findRequiredViewAsType does the lookup and the NiceImageView type check in one step,
    // throwing with the field description if either fails.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", NiceImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.weikai = Utils.findRequiredViewAsType(source, R.id.weikai, "field 'weikai'", TextView.class);
    // For clickable views the lookup and the cast are split: the listener goes on the plain View,
    // while the field needs the Button type.
    view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onClick'");
    target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", Button.class);
    viewYaoqing = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.head = null;
    target.name = null;
    target.number = null;
    target.weikai = null;
    target.yaoqing = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewYaoqing.setOnClickListener(null);
    viewYaoqing = null;

    // Nulling target last makes any later unbind call fail on the guard instead of touching views
    // that are already cleared.
    this.target = null;
  }
}
