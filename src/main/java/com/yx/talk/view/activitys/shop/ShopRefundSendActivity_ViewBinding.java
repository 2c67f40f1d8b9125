/*
 * Binds the refund-shipping screen's views to its activity. The constructor fills the activity's
 * eight text and input fields from the given root view. It routes taps on the back button, the
 * submit button and the shipping-name row to the activity's single click(View) handler. unbind
 * reverses all of this and may run only once; after it, the activity's fields are null.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopRefundSendActivity_ViewBinding<T extends ShopRefundSendActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T targetActivity;

  /**
   * Back button view, kept so unbind can detach its listener; the other two click views are held
   * for the same reason.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  @UiThread
  public ShopRefundSendActivity_ViewBinding(final T target, View view) {
    this.targetActivity = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, binding
    // throws an exception naming the field instead of leaving a null.
    target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_refund_send_name = Utils.findRequiredViewAsType(view, R.id.tv_refund_send_name, "field 'tv_refund_send_name'", TextView.class);
    target.et_refund_send_no = Utils.findRequiredViewAsType(view, R.id.et_refund_send_no, "field 'et_refund_send_no'", EditText.class);
    target.et_refund_send_note = Utils.findRequiredViewAsType(view, R.id.et_refund_send_note, "field 'et_refund_send_note'", EditText.class);
    firstClickView = Utils.findRequiredView(view, R.id.title_back, "method 'click'");
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled, so a quick double tap on submit reaches click only once.
    firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    secondClickView = Utils.findRequiredView(view, R.id.bt_commit, "method 'click'");
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    thirdClickView = Utils.findRequiredView(view, R.id.ll_refund_send_name, "method 'click'");
    thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = targetActivity;
    // Stops a second unbind here, which would otherwise fail with a null pointer on the already
    // cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_note = null;
    target.tv_refund_send_name = null;
    target.et_refund_send_no = null;
    target.et_refund_send_note = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;

    this.targetActivity = null;
  }
}
