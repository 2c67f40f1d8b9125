/*
 * Binds the views of SendRedPacketZfbActivity. The constructor looks up each required view in the
 * source layout, checks its type and stores it on the target, and routes debounced clicks on the
 * back arrow to the target's onClick. unbind reverses this by clearing every field and that
 * listener. It may run only once, because a second call finds target null and throws.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SendRedPacketZfbActivity_ViewBinding<T extends SendRedPacketZfbActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target field so unbind can still remove the listener after the target
   * fields are cleared.
   */
  private View preVBackView;

  @UiThread
  public SendRedPacketZfbActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no such id; the description string only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // call finishActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup also checks that the view has the declared class, so a layout change to another
    // widget type fails here rather than later.
    target.sendMoney = Utils.findRequiredViewAsType(source, R.id.send_money, "field 'sendMoney'", EditText.class);
    target.edit_message = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.sendMoney = null;
    target.edit_message = null;
    target.send = null;
    target.sum_money = null;
    target.tvBalance = null;
    target.userLayout = null;
    target.userIv = null;

    // Removes the listener so it no longer calls into a target whose fields have been cleared.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
