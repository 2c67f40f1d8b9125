package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the transfer-confirmation screen's views to fields on the target and routes the two
 * clickable views to its onClick. unbind reverses all of this.
 */
public class AffirmReceiveTransferActivity_ViewBinding<T extends AffirmReceiveTransferActivity>
    implements Unbinder {
  protected T target;

  private View receiveView;

  private View preVBackView;

  @UiThread
  public AffirmReceiveTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stateTitle = Utils.findRequiredViewAsType(source, 2131299056, "field 'stateTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, 2131298528, "field 'money'", TextView.class);
    // This view is both a field and a click source. It is looked up once, cast, and kept in
    // receiveView so unbind can remove its listener.
    view = Utils.findRequiredView(source, 2131296353, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, 2131296353, "field 'receive'", TextView.class);
    receiveView = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.stateHintReceiveNo = Utils.findRequiredViewAsType(source, 2131299053, "field 'stateHintReceiveNo'", TextView.class);
    target.stateHintReceived = Utils.findRequiredViewAsType(source, 2131299054, "field 'stateHintReceived'", TextView.class);
    target.transferTime = Utils.findRequiredViewAsType(source, 2131299232, "field 'transferTime'", TextView.class);
    target.receiveTime = Utils.findRequiredViewAsType(source, 2131298713, "field 'receiveTime'", TextView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, 2131299055, "field 'stateImg'", ImageView.class);
    view = Utils.findRequiredView(source, 2131298638, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, 2131298637, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call throws instead of doing nothing.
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

    // Listeners are removed before the references are dropped, so the views stop holding the
    // listener that captures target.
    receiveView.setOnClickListener(null);
    receiveView = null;
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
