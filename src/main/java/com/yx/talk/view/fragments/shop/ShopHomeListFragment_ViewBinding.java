/*
 * Assigns the fragment's recommended-goods list from the inflated layout and throws if the id is
 * missing or is not a RecyclerView. unbind clears the field again and may run only once.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopHomeListFragment_ViewBinding<T extends ShopHomeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopHomeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_shop_home_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_list, "field 'rv_shop_home_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local variable lets the null check detect an earlier unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_shop_home_list = null;

    this.target = null;
  }
}
