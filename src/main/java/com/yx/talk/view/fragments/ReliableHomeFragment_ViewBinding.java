/*
 * Connects the annotated view fields of a ReliableHomeFragment to views in its inflated layout.
 * Taps on the address label, the four tab labels, the back button and the search field all go to
 * target.onClick. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind then nulls both the target's fields and these references.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableHomeFragment_ViewBinding<T extends ReliableHomeFragment> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can detach the click listeners.
   */
  private View addressView;

  private View tabPersonView;

  private View tabShopView;

  private View tabFeeView;

  private View tabMallView;

  /**
   * iv_back and titleEdit have no field on the target, so backView and searchView are the only
   * handles to them.
   */
  private View backView;

  private View searchView;

  @UiThread
  public ReliableHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method for that error. The found view is then cast and stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // on a posted callback, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fl_fragment has no click handler, so it is found and cast in one call and no reference is
    // kept.
    target.fl_fragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'fl_fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_person, "field 'tv_tab_person' and method 'onClick'");
    target.tv_tab_person = Utils.castView(view, R.id.tv_tab_person, "field 'tv_tab_person'", TextView.class);
    tabPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_shop, "field 'tv_tab_shop' and method 'onClick'");
    target.tv_tab_shop = Utils.castView(view, R.id.tv_tab_shop, "field 'tv_tab_shop'", TextView.class);
    tabShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_fee, "field 'tv_tab_fee' and method 'onClick'");
    target.tv_tab_fee = Utils.castView(view, R.id.tv_tab_fee, "field 'tv_tab_fee'", TextView.class);
    tabFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mall, "field 'tv_tab_mall' and method 'onClick'");
    target.tv_tab_mall = Utils.castView(view, R.id.tv_tab_mall, "field 'tv_tab_mall'", TextView.class);
    tabMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four tab indicator images are bound without listeners; the fragment only changes their
    // visibility.
    target.iv_tab_person = Utils.findRequiredViewAsType(source, R.id.iv_tab_person, "field 'iv_tab_person'", ImageView.class);
    target.iv_tab_shop = Utils.findRequiredViewAsType(source, R.id.iv_tab_shop, "field 'iv_tab_shop'", ImageView.class);
    target.iv_tab_fee = Utils.findRequiredViewAsType(source, R.id.iv_tab_fee, "field 'iv_tab_fee'", ImageView.class);
    target.iv_tab_mall = Utils.findRequiredViewAsType(source, R.id.iv_tab_mall, "field 'iv_tab_mall'", ImageView.class);
    // Only the click method is bound here, because the target declares no field for these two
    // views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleEdit, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_address = null;
    target.fl_fragment = null;
    target.tv_tab_person = null;
    target.tv_tab_shop = null;
    target.tv_tab_fee = null;
    target.tv_tab_mall = null;
    target.iv_tab_person = null;
    target.iv_tab_shop = null;
    target.iv_tab_fee = null;
    target.iv_tab_mall = null;

    // Listeners are removed through the private references, which are still set even after the
    // target's fields were nulled.
    addressView.setOnClickListener(null);
    addressView = null;
    tabPersonView.setOnClickListener(null);
    tabPersonView = null;
    tabShopView.setOnClickListener(null);
    tabShopView = null;
    tabFeeView.setOnClickListener(null);
    tabFeeView = null;
    tabMallView.setOnClickListener(null);
    tabMallView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // target is cleared last so that any later call hits the guard.
    this.target = null;
  }
}
