/*
 * Uses Butter Knife to fill the three view fields of ShopRecommendListActivity from its layout,
 * and clears them again on unbind. Each lookup is required, so a missing id fails at construction.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * Unlike the detail screen's binding, this one attaches no click listeners, so unbind only has to
 * null the fields.
 */
public class ShopRecommendListActivity_ViewBinding<T extends ShopRecommendListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopRecommendListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View without a cast, which matches the field's declared
    // type.
    target.backV = Utils.findRequiredView(source, R.id.back_v, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recommendListRv = Utils.findRequiredViewAsType(source, R.id.recommend_list_rv, "field 'recommendListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.recommendListRv = null;

    this.target = null;
  }
}
