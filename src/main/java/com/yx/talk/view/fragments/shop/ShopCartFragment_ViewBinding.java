/*
 * Binds the cart fragment's views from its inflated layout into the fragment's fields, and sends
 * taps on four of them to the fragment's single onClick handler. The constructor looks up each
 * view by resource id and fails at once if a view is missing or has the wrong type. It keeps each
 * clickable view in a private field so that unbind can later clear the fragment's fields and
 * detach those listeners. unbind must come after the constructor and may run only once, because a
 * second call finds the target already null.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; setting it to null at the end marks the
   * binding as finished.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment's own field holds the
   * same view cast to TextView.
   */
  private View preTvRightView;

  private View delView;

  private View toPayView;

  private View couponView;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backV = Utils.findRequiredView(source, R.id.backV, "field 'backV'");
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    // The description string names both the field and the handler, so a lookup failure reports
    // which binding broke; findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.preTvRight, "field 'preTvRight' and method 'onClick'");
    target.preTvRight = Utils.castView(view, R.id.preTvRight, "field 'preTvRight'", TextView.class);
    preTvRightView = view;
    // The debouncing listener drops rapid repeat taps. All four clickable views call the same
    // target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step, and the lookup throws if the id
    // is absent or the type does not match.
    target.carRv = Utils.findRequiredViewAsType(source, R.id.carRv, "field 'carRv'", RecyclerView.class);
    target.ll_include_shopping_car_money = Utils.findRequiredViewAsType(source, R.id.ll_include_shopping_car_money, "field 'll_include_shopping_car_money'", LinearLayout.class);
    target.tv_include_money_all = Utils.findRequiredViewAsType(source, R.id.tv_include_money_all, "field 'tv_include_money_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_include_shopping_car_del, "field 'tv_include_shopping_car_del' and method 'onClick'");
    target.tv_include_shopping_car_del = Utils.castView(view, R.id.tv_include_shopping_car_del, "field 'tv_include_shopping_car_del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_include_shopping_car_to_pay, "field 'tv_include_shopping_car_to_pay' and method 'onClick'");
    target.tv_include_shopping_car_to_pay = Utils.castView(view, R.id.tv_include_shopping_car_to_pay, "field 'tv_include_shopping_car_to_pay'", TextView.class);
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checked-all view is bound as a TextView, so the layout element must be a TextView or a
    // subclass, or the cast check throws.
    target.cb_include_shopping_car_checked_all = Utils.findRequiredViewAsType(source, R.id.cb_include_shopping_car_checked_all, "field 'cb_include_shopping_car_checked_all'", TextView.class);
    target.tv_include_shopping_car_num = Utils.findRequiredViewAsType(source, R.id.tv_include_shopping_car_num, "field 'tv_include_shopping_car_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_include_shopping_car_coupon, "field 'tv_include_shopping_car_coupon' and method 'onClick'");
    target.tv_include_shopping_car_coupon = Utils.castView(view, R.id.tv_include_shopping_car_coupon, "field 'tv_include_shopping_car_coupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_include_shopping_car_pay = Utils.findRequiredViewAsType(source, R.id.ll_include_shopping_car_pay, "field 'll_include_shopping_car_pay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail loudly, because target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.preTvTitle = null;
    target.preTvRight = null;
    target.carRv = null;
    target.ll_include_shopping_car_money = null;
    target.tv_include_money_all = null;
    target.tv_include_shopping_car_del = null;
    target.tv_include_shopping_car_to_pay = null;
    target.cb_include_shopping_car_checked_all = null;
    target.tv_include_shopping_car_num = null;
    target.tv_include_shopping_car_coupon = null;
    target.ll_include_shopping_car_pay = null;

    // Detaching the listeners drops the anonymous listeners' reference to target, so the views no
    // longer point back to the fragment.
    preTvRightView.setOnClickListener(null);
    preTvRightView = null;
    delView.setOnClickListener(null);
    delView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
    couponView.setOnClickListener(null);
    couponView = null;

    // Cleared last, so any later call trips the guard above.
    this.target = null;
  }
}
