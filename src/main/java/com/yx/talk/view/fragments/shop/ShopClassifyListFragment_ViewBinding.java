/*
 * Looks up the goods list and the refresh layout in the inflated view and assigns them to the
 * fragment's fields. unbind sets them back to null and may run only once; it throws if the
 * bindings are already cleared.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ShopClassifyListFragment_ViewBinding<T extends ShopClassifyListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopClassifyListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.rv_shop_good = Utils.findRequiredViewAsType(source, R.id.rv_shop_good, "field 'rv_shop_good'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_shop_good = null;
    target.mSmartLayout = null;

    this.target = null;
  }
}
