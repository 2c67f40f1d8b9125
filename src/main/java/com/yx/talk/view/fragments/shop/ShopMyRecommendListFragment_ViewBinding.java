/*
 * Binds and releases the two views of ShopMyRecommendListFragment for ButterKnife. The constructor
 * looks up each view by id in the inflated layout, checks its type and writes it into the
 * fragment's field. unbind sets both fields to null and clears the target, so a second unbind
 * throws IllegalStateException.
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

public class ShopMyRecommendListFragment_ViewBinding<T extends ShopMyRecommendListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopMyRecommendListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_shop_recommend, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_shop_recommend, "field 'mSmartLayout'", SmartRefreshLayout.class);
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
