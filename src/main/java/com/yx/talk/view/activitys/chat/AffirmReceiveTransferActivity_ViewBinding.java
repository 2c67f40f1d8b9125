/*
 * Binds the views of an AffirmReceiveTransferActivity layout to that activity's fields and
 * forwards clicks on two of them to its onClick method. The constructor looks up each view by id
 * in the given source view and fails if any is missing. It keeps the two clickable views so that
 * unbind can later detach their listeners. unbind clears the target's view fields, removes both
 * listeners and drops the target, and a second call throws.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AffirmReceiveTransferActivity_ViewBinding<T extends AffirmReceiveTransferActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on the receive
   * view.
   */
  private View receiveView;

  private View preVBackView;

  @UiThread
  public AffirmReceiveTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stateTitle = Utils.findRequiredViewAsType(source, R.id.state_title, "field 'stateTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Fetched once as a plain View, so the same reference becomes the cast field, hosts the
    // listener and is saved as receiveView.
    view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
    receiveView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before handing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.stateHintReceiveNo = Utils.findRequiredViewAsType(source, R.id.state_hint_receive_no, "field 'stateHintReceiveNo'", TextView.class);
    target.stateHintReceived = Utils.findRequiredViewAsType(source, R.id.state_hint_received, "field 'stateHintReceived'", TextView.class);
    target.transferTime = Utils.findRequiredViewAsType(source, R.id.transfer_time, "field 'transferTime'", TextView.class);
    target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // preVBack is declared as a plain View, so no cast is needed, unlike receive.
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the listener views are already null and cannot be
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateTitle = null;
    target.money = null;
    target.receive = null;
    target.stateHintReceiveNo = null;
    target.stateHintReceived = null;
    target.transferTime = null;
    target.receiveTime = null;
    target.stateImg = null;
    target.preVBack = null;
    target.preTvTitle = null;

    receiveView.setOnClickListener(null);
    receiveView = null;
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
