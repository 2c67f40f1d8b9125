/*
 * Binds and releases the title, back view, claim list, claim button and link text of the claim
 * screen through ButterKnife's Unbinder. The constructor fails at once if any id is missing from
 * source or has the wrong view type. unbind nulls the same fields and may run only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopRecommendClaimActivity_ViewBinding<T extends ShopRecommendClaimActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopRecommendClaimActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTv_title, "field 'preTvTitle'", TextView.class);
    target.back = Utils.findRequiredView(source, R.id.tv_back, "field 'back'");
    target.confirmRv = Utils.findRequiredViewAsType(source, R.id.confirm_rv, "field 'confirmRv'", RecyclerView.class);
    target.shopGetBtn = Utils.findRequiredViewAsType(source, R.id.shop_get_btn, "field 'shopGetBtn'", Button.class);
    target.shopLinkTv = Utils.findRequiredViewAsType(source, R.id.shop_link_tv, "field 'shopLinkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was nulled at the end of the first. Any field added to
    // the constructor must also be cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.back = null;
    target.confirmRv = null;
    target.shopGetBtn = null;
    target.shopLinkTv = null;

    this.target = null;
  }
}
