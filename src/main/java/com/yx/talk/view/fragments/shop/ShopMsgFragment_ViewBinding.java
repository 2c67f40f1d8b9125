/*
 * Binds and unbinds the fragment's RecyclerView field in the ButterKnife style: the constructor
 * looks the view up in the root view, and unbind clears it.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopMsgFragment_ViewBinding<T extends ShopMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.rv_shop_msg = Utils.findRequiredViewAsType(source, R.id.rv_shop_msg, "field 'rv_shop_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_shop_msg = null;

    this.target = null;
  }
}
