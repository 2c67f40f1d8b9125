/*
 * Connects the order detail screen's view fields to the views in its layout, and later clears
 * them. The constructor looks up each id in the source view and assigns the match, cast to the
 * field's type, onto the target activity. unbind nulls those same fields and drops the target. The
 * views must be bound once, after the layout exists, and unbound at most once, because a second
 * unbind throws.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * desc:订单详情
 */
public class ShopOrderDetailActivity_ViewBinding<T extends ShopOrderDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is the state the
   * guard in unbind tests for.
   */
  protected T target;

  /**
   * Precondition: source must contain every id listed below, because each required lookup fails if
   * its id is missing or its view has the wrong type, so the screen cannot half-bind.
   */
  @UiThread
  public ShopOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted third argument only names the field in the failure message, for example "field
    // 'ib_order_detail_back'" when that id is absent from the layout.
    target.ib_order_detail_back = Utils.findRequiredViewAsType(source, R.id.ib_order_detail_back, "field 'ib_order_detail_back'", ImageButton.class);
    target.tv_order_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'tv_order_detail_name'", TextView.class);
    target.tv_order_detail_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'tv_order_detail_phone'", TextView.class);
    target.tv_order_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'tv_order_detail_address'", TextView.class);
    target.iv_order_detail_shop_logo = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_shop_logo, "field 'iv_order_detail_shop_logo'", ImageView.class);
    target.tv_order_detail_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_shop_name, "field 'tv_order_detail_shop_name'", TextView.class);
    target.tv_order_detail_no = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_no, "field 'tv_order_detail_no'", TextView.class);
    target.tv_order_detail_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tv_order_detail_order_time'", TextView.class);
    target.tv_order_detail_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tv_order_detail_pay_time'", TextView.class);
    target.tv_order_detail_ticket = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_ticket, "field 'tv_order_detail_ticket'", TextView.class);
    target.tv_order_detail_other = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_other, "field 'tv_order_detail_other'", TextView.class);
    target.tv_order_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tv_order_detail_money'", TextView.class);
    target.tv_order_detail_ticket_money = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_ticket_money, "field 'tv_order_detail_ticket_money'", TextView.class);
    target.tv_order_detail_real_money = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_real_money, "field 'tv_order_detail_real_money'", TextView.class);
    target.tv_order_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tv_order_detail_status'", TextView.class);
    target.tv_item_order_bottom_msg = Utils.findRequiredViewAsType(source, R.id.tv_item_order_bottom_msg, "field 'tv_item_order_bottom_msg'", TextView.class);
    target.tv_item_order_bottom_left = Utils.findRequiredViewAsType(source, R.id.tv_item_order_bottom_left, "field 'tv_item_order_bottom_left'", TextView.class);
    target.tv_item_order_bottom_middle = Utils.findRequiredViewAsType(source, R.id.tv_item_order_bottom_middle, "field 'tv_item_order_bottom_middle'", TextView.class);
    target.tv_item_order_bottom_right = Utils.findRequiredViewAsType(source, R.id.tv_item_order_bottom_right, "field 'tv_item_order_bottom_right'", TextView.class);

    // Unlike its neighbours, this field is found through the generic id recyclerView, so the
    // detail layout has to use exactly that id for its list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_order_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tv_order_detail_time'", TextView.class);
    // The shop block is bound as a LinearLayout, so the view with this id must be one or a
    // subclass, or the typed lookup fails.
    target.ll_shop_order_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop_order_shop, "field 'll_shop_order_shop'", LinearLayout.class);
  }

  /**
   * Undoes the constructor and must run on the same binding at most once, after which the activity
   * no longer holds any of these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each field set in the constructor is nulled here, so adding a bound field means adding its
    // matching line in this list too.
    target.ib_order_detail_back = null;
    target.tv_order_detail_name = null;
    target.tv_order_detail_phone = null;
    target.tv_order_detail_address = null;
    target.iv_order_detail_shop_logo = null;
    target.tv_order_detail_shop_name = null;
    target.tv_order_detail_no = null;
    target.tv_order_detail_order_time = null;
    target.tv_order_detail_pay_time = null;
    target.tv_order_detail_ticket = null;
    target.tv_order_detail_other = null;
    target.tv_order_detail_money = null;
    target.tv_order_detail_ticket_money = null;
    target.tv_order_detail_real_money = null;
    target.tv_order_detail_status = null;
    target.tv_item_order_bottom_msg = null;
    target.tv_item_order_bottom_left = null;
    target.tv_item_order_bottom_middle = null;
    target.tv_item_order_bottom_right = null;

    target.mRecyclerView = null;
    target.tv_order_detail_time = null;
    target.ll_shop_order_shop = null;

    // Clearing the target last is what makes any later unbind call hit the guard above.
    this.target = null;
  }
}
