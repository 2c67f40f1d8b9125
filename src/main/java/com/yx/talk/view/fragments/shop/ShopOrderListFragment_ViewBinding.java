/*
 * Binds ShopOrderListFragment's recycler view and refresh layout for ButterKnife. The constructor
 * looks up each view by id, checks its type and assigns it to the fragment field. unbind nulls
 * both fields and drops the target, so calling unbind a second time throws IllegalStateException.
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

public class ShopOrderListFragment_ViewBinding<T extends ShopOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSmartLayout = null;

    this.target = null;
  }
}
