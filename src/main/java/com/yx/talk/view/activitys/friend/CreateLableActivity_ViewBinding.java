/*
 * Binds CreateLableActivity's back view, title, ok text and list from its layout. Clicks on back
 * and ok go to target.onClick through debouncing listeners. unbind clears the fields and listeners
 * and rejects a second call.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CreateLableActivity_ViewBinding<T extends CreateLableActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewPreVBack;

  private View viewOk;

  @UiThread
  public CreateLableActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // castView checks that the found view is a TextView and fails, naming the field, if the layout
    // uses another type.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.recyLayout = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
