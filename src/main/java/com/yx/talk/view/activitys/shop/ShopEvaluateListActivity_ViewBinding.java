/*
 * Looks up seven views by resource id in an inflated view hierarchy and stores them in fields of a
 * ShopEvaluateListActivity. unbind later sets those fields back to null. The constructor must run
 * after the layout exists. unbind may run only once per instance, because it also nulls the stored
 * target.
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

public class ShopEvaluateListActivity_ViewBinding<T extends ShopEvaluateListActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. It is null after unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ShopEvaluateListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // backV is stored as a plain View with no type check, unlike the other six fields.
    // findRequiredView throws with the quoted description if the id is absent from source.
    target.backV = Utils.findRequiredView(source, R.id.backV, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_evaluate_type0 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_type0, "field 'tv_evaluate_type0'", TextView.class);
    target.tv_evaluate_type1 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_type1, "field 'tv_evaluate_type1'", TextView.class);
    target.tv_evaluate_type2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_type2, "field 'tv_evaluate_type2'", TextView.class);
    target.rv_shop_evaluate_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_evaluate_list, "field 'rv_shop_evaluate_list'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.tv_evaluate_type0 = null;
    target.tv_evaluate_type1 = null;
    target.tv_evaluate_type2 = null;
    target.rv_shop_evaluate_list = null;
    target.mSmartLayout = null;

    this.target = null;
  }
}
