/*
 * Generated view binding for the order-confirmation activity. The constructor looks up each view
 * by id, stores it in the activity's package-visible fields, and attaches a debouncing listener to
 * six clickable views. Each of those listeners forwards to the activity's single onClick. The
 * clickable views are also kept here, so unbind can detach their listeners and then null every
 * field it set. After unbind the binding is cleared, and a second call throws.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableOrderConfirmActivity_ViewBinding<T extends ReliableOrderConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is referenced here only so unbind can remove its listener, including views
   * that have no field on the activity.
   */
  private View shopAddressView;

  private View categoryView;

  private View backView;

  private View timeView;

  private View priceView;

  private View submitView;

  @UiThread
  public ReliableOrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type. The quoted
    // description names the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // This row is both a field and a click target. It is found once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_shop_address, "field 'll_shop_address' and method 'onClick'");
    target.ll_shop_address = Utils.castView(view, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
    shopAddressView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, which stops duplicate dialogs or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressTipTv = Utils.findRequiredViewAsType(source, R.id.address_tip_tv, "field 'addressTipTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.address_phone_tv, "field 'addressPhoneTv'", TextView.class);
    target.addressAddressTv = Utils.findRequiredViewAsType(source, R.id.address_address_tv, "field 'addressAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_content = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tv_user_content'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    // back_iv, time_iv, price_iv and submit_bt have no activity fields. They are looked up only to
    // attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_iv, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_iv, "method 'onClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onClick'");
    submitView = view;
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
    // The target is nulled at the end of unbind, so a repeated unbind fails here instead of acting
    // on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view fields are cleared so the activity no longer holds views after unbinding.
    target.titleTv = null;
    target.ll_shop_address = null;
    target.addressTipTv = null;
    target.addressLl = null;
    target.addressNameTv = null;
    target.addressPhoneTv = null;
    target.addressAddressTv = null;
    target.ll_category = null;
    target.tv_category = null;
    target.tv_size = null;
    target.tv_time = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_user_content = null;
    target.et_note = null;

    // Each listener is removed before its reference is dropped. That view would otherwise keep a
    // listener that points at the target.
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
