/*
 * Connects BalanceActivity's annotated fields to views in its layout. Clicks on back, recharge,
 * withdraw and the service text all go to the single onViewClicked, which switches on the view id.
 * The constructor binds everything at once. unbind nulls the fields and removes the four
 * listeners.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * These four stored views are the ones that get listeners, kept so that unbind can detach them.
   */
  private View viewBtnWithdraw;

  private View viewBtnRecharge;

  private View viewTxtKefu;

  private View viewPreVBack;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing required id throws with this description, so layout and field list must agree.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onViewClicked'");
    target.preVBack = view;
    viewPreVBack = view;
    // Each listener debounces rapid repeat taps before forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    // The button is found as a View first, so the same reference is cast for the field and also
    // receives the listener.
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // money and ok are bound as fields only, with no listener, so tapping them does nothing.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_kefu, "field 'txt_kefu' and method 'onViewClicked'");
    target.txt_kefu = Utils.castView(view, R.id.txt_kefu, "field 'txt_kefu'", TextView.class);
    viewTxtKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.btnRecharge = null;
    target.btnWithdraw = null;
    target.money = null;
    target.ok = null;
    target.txt_kefu = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewTxtKefu.setOnClickListener(null);
    viewTxtKefu = null;

    this.target = null;
  }
}
