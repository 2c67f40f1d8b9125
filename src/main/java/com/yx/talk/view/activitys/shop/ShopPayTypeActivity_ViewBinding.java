/*
 * Binds the payment type screen's back view, title, the two option rows with their icons and text,
 * and the send button onto the activity. Only fields are bound here; the activity installs its own
 * click listeners in initView, so unbind just nulls the fields and the target, and throws if
 * called twice.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopPayTypeActivity_ViewBinding<T extends ShopPayTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopPayTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // backV is declared as a plain View, so the untyped lookup is used and any view type with this
    // id is accepted.
    target.backV = Utils.findRequiredView(source, R.id.ibBack, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'titleTv'", TextView.class);
    target.ll_pay_type_zfb = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_zfb, "field 'll_pay_type_zfb'", LinearLayout.class);
    target.iv_pay_type_zfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_zfb, "field 'iv_pay_type_zfb'", ImageView.class);
    target.ll_pay_type_yue = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_yue, "field 'll_pay_type_yue'", LinearLayout.class);
    target.tv_pay_type_yue = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_yue, "field 'tv_pay_type_yue'", TextView.class);
    target.iv_pay_type_yue = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_yue, "field 'iv_pay_type_yue'", ImageView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.backV = null;
    target.titleTv = null;
    target.ll_pay_type_zfb = null;
    target.iv_pay_type_zfb = null;
    target.ll_pay_type_yue = null;
    target.tv_pay_type_yue = null;
    target.iv_pay_type_yue = null;
    target.sendBtn = null;

    this.target = null;
  }
}
