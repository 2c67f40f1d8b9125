/*
 * Binds the fragment's seven view fields from a root view and routes clicks on the send view to
 * the fragment's onClick through a debouncing listener. unbind reverses this by clearing the
 * fields and detaching the listener, and calling it a second time throws IllegalStateException.
 */
package com.yx.talk.view.fragments;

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

public class SendRedKLFragment_ViewBinding<T extends SendRedKLFragment> implements Unbinder {
  protected T target;

  private View sendClickView;

  @UiThread
  public SendRedKLFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has the wrong type, so a layout without
    // these views fails at bind time.
    target.EDIT_KL = Utils.findRequiredViewAsType(source, R.id.EDIT_KL, "field 'EDIT_KL'", EditText.class);
    target.sendMoney = Utils.findRequiredViewAsType(source, R.id.et_sendMoney, "field 'sendMoney'", EditText.class);
    target.edit_count = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'edit_count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    // The send view is kept so unbind can remove its click listener.
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.linear_count = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linear_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, which makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.EDIT_KL = null;
    target.sendMoney = null;
    target.edit_count = null;
    target.send = null;
    target.sum_money = null;
    target.tvBalance = null;
    target.linear_count = null;

    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
