/*
 * Assigns eight text views of ShopGoodAddActivity from the inflated layout and sends clicks on the
 * back and confirm views to the activity's onClick. Both listeners are DebouncingOnClickListener
 * instances, which drop rapid repeat clicks before calling doClick. unbind undoes everything in a
 * fixed order: it nulls the activity fields, detaches both listeners, then forgets the target so a
 * second call throws.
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

public class ShopGoodAddActivity_ViewBinding<T extends ShopGoodAddActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the activity keeps no field for the back view.
   */
  private View viewBackV;

  private View viewBtnConfirm;

  @UiThread
  public ShopGoodAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.et_good_add_name = Utils.findRequiredViewAsType(source, R.id.et_good_add_name, "field 'et_good_add_name'", EditText.class);
    target.et_good_add_brand = Utils.findRequiredViewAsType(source, R.id.et_good_add_brand, "field 'et_good_add_brand'", EditText.class);
    target.et_good_add_shop = Utils.findRequiredViewAsType(source, R.id.et_good_add_shop, "field 'et_good_add_shop'", EditText.class);
    target.et_good_add_phone = Utils.findRequiredViewAsType(source, R.id.et_good_add_phone, "field 'et_good_add_phone'", EditText.class);
    target.et_good_add_address = Utils.findRequiredViewAsType(source, R.id.et_good_add_address, "field 'et_good_add_address'", EditText.class);
    target.et_good_add_rate_low = Utils.findRequiredViewAsType(source, R.id.et_good_add_rate_low, "field 'et_good_add_rate_low'", EditText.class);
    target.et_good_add_rate_height = Utils.findRequiredViewAsType(source, R.id.et_good_add_rate_height, "field 'et_good_add_rate_height'", EditText.class);
    // Found without a type check, since it is only used as a click source. The description text
    // ends up in the exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.backV, "method 'onClick'");
    viewBackV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which tells back from confirm by switching on the
        // view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    // Guards against a repeated unbind, after which target and the two views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.et_good_add_name = null;
    target.et_good_add_brand = null;
    target.et_good_add_shop = null;
    target.et_good_add_phone = null;
    target.et_good_add_address = null;
    target.et_good_add_rate_low = null;
    target.et_good_add_rate_height = null;

    // Clearing the listener removes the view's link to the anonymous class and, through it, to the
    // activity.
    viewBackV.setOnClickListener(null);
    viewBackV = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
