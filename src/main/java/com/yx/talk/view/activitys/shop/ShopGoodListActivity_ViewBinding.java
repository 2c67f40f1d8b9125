/*
 * Assigns the title, the goods RecyclerView and the refresh layout of ShopGoodListActivity, and
 * routes back-view clicks to its click method. unbind undoes this once, after which a second call
 * throws.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ShopGoodListActivity_ViewBinding<T extends ShopGoodListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for the back view.
   */
  private View viewBackV;

  @UiThread
  public ShopGoodListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv_shop_good_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_good_list, "field 'rv_shop_good_list'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // The back view must exist in the layout even though it is never stored; otherwise this throws
    // with the given description.
    view = Utils.findRequiredView(source, R.id.backV, "method 'click'");
    viewBackV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws instead of touching viewBackV, which is
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.rv_shop_good_list = null;
    target.mSmartLayout = null;

    // Clearing the listener ends the back view's reference to the activity through the anonymous
    // class.
    viewBackV.setOnClickListener(null);
    viewBackV = null;

    this.target = null;
  }
}
