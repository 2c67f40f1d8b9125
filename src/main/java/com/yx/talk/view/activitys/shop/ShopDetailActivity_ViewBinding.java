/*
 * Connects the views of an inflated layout to the fields of a ShopDetailActivity and later clears
 * them again. The constructor looks up each view id in source and stores it in the matching field.
 * unbind sets those fields and the held target to null, so calling it a second time throws.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout. The typed
    // variants also cast the view to the given class.
    target.backV = Utils.findRequiredView(source, R.id.backV, "field 'backV'");
    target.pre_tv_title = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'pre_tv_title'", TextView.class);
    target.iv_shop_detail_logo = Utils.findRequiredViewAsType(source, R.id.iv_shop_detail_logo, "field 'iv_shop_detail_logo'", ImageView.class);
    target.tv_shop_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_name, "field 'tv_shop_detail_name'", TextView.class);
    target.tv_shop_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_address, "field 'tv_shop_detail_address'", TextView.class);
    target.tv_shop_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_time, "field 'tv_shop_detail_time'", TextView.class);
    target.rv_shop_detail_left = Utils.findRequiredViewAsType(source, R.id.rv_shop_detail_left, "field 'rv_shop_detail_left'", RecyclerView.class);
    target.rv_shop_detail_right = Utils.findRequiredViewAsType(source, R.id.rv_shop_detail_right, "field 'rv_shop_detail_right'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.pre_tv_title = null;
    target.iv_shop_detail_logo = null;
    target.tv_shop_detail_name = null;
    target.tv_shop_detail_address = null;
    target.tv_shop_detail_time = null;
    target.rv_shop_detail_left = null;
    target.rv_shop_detail_right = null;
    target.mSmartLayout = null;

    // Clearing the target marks the binding as already released, which is what the null check at
    // the start of unbind relies on.
    this.target = null;
  }
}
