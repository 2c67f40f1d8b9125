/*
 * Butter Knife binder for ShopMyCollectionActivity. The constructor looks up the back view, title,
 * list and refresh layout in the source view and assigns them to the activity's fields; the lookup
 * fails if any required id is missing. unbind nulls those fields and the held target, and a second
 * call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ShopMyCollectionActivity_ViewBinding<T extends ShopMyCollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopMyCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backV = Utils.findRequiredView(source, R.id.back_v, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    target.rv_my_collection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rv_my_collection'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.msmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a null here means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.rv_my_collection = null;
    target.mSmartLayout = null;

    this.target = null;
  }
}
