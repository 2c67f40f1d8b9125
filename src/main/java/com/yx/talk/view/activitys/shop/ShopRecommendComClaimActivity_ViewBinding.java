/*
 * Binds and releases the back view, title, price and rate inputs and send button of the
 * rate-setting screen through ButterKnife's Unbinder. The constructor throws if any id is missing
 * or has the wrong view type. unbind nulls the same fields and then the target.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopRecommendComClaimActivity_ViewBinding<T extends ShopRecommendComClaimActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopRecommendComClaimActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.tv_back, "field 'back'");
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTv_title, "field 'preTvTitle'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.rateEt = Utils.findRequiredViewAsType(source, R.id.rate_et, "field 'rateEt'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call nulled target at its end. Any field added
    // above must also be cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.preTvTitle = null;
    target.priceEt = null;
    target.rateEt = null;
    target.sendBtn = null;

    this.target = null;
  }
}
