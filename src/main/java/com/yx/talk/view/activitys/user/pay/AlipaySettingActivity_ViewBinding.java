/*
 * Connects AlipaySettingActivity's annotated view fields to views in its inflated layout. Clicks
 * on the back view and the bind button go to its onClick. The constructor does every lookup at
 * once, and unbind reverses it by nulling the fields and detaching the listeners.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AlipaySettingActivity_ViewBinding<T extends AlipaySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewPreVBack;

  private View viewBtnBinding;

  @UiThread
  public AlipaySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout lacking any
    // of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on back or
    // bind reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edModel = Utils.findRequiredViewAsType(source, R.id.ed_model, "field 'edModel'", TextView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onClick'");
    // The button is found as a plain View first. That one reference can then receive the listener
    // and also be cast to Button for the field.
    target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", Button.class);
    viewBtnBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.edName = null;
    target.edModel = null;
    target.edPwd = null;
    target.btnBinding = null;
    target.ll_pwd = null;

    // Listeners are detached so the views no longer hold a reference back to the activity through
    // the anonymous classes.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewBtnBinding.setOnClickListener(null);
    viewBtnBinding = null;

    this.target = null;
  }
}
