/*
 * Binds the search results screen's views to its activity. The constructor assigns the activity's
 * ten view fields from the root view. It routes taps on the sort, sales, price and filter headers
 * to the activity's onClick, which switches on the view id. The sort header is both a field and a
 * click target, so one lookup serves both. unbind clears the fields and listeners and may run only
 * once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ShopSearchActivity_ViewBinding<T extends ShopSearchActivity> implements Unbinder {
  /**
   * Bound activity; null after unbind, which marks the binding as cleared.
   */
  protected T targetActivity;

  /**
   * Held so unbind can detach the sort header's listener; the other click views are held for the
   * same reason.
   */
  private View llSearchSortView;

  private View saleClickView;

  private View priceClickView;

  private View filterClickView;

  @UiThread
  public ShopSearchActivity_ViewBinding(final T target, View view) {
    this.targetActivity = target;

    // The back view is bound as a plain View with no listener here; the activity sets its own
    // click listener in initView.
    target.backV = Utils.findRequiredView(view, R.id.iv_back, "field 'backV'");
    target.searchEt = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'searchEt'", EditText.class);
    // One required lookup is used twice: the raw view is kept for the listener and also cast to
    // LinearLayout for the field. It throws if the id is missing or the view has another type.
    target.ll_search_sort = Utils.castView(llSearchSortView = Utils.findRequiredView(view, R.id.ll_search_sort, "field 'll_search_sort' and method 'onClick'"), R.id.ll_search_sort, "field 'll_search_sort'", LinearLayout.class);
    // Debounced, so a quick double tap on a header reaches onClick only once.
    llSearchSortView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_search_sort = Utils.findRequiredViewAsType(view, R.id.tv_search_sort, "field 'tv_search_sort'", TextView.class);
    target.tv_search_sale = Utils.findRequiredViewAsType(view, R.id.tv_search_sale, "field 'tv_search_sale'", TextView.class);
    target.tv_search_price = Utils.findRequiredViewAsType(view, R.id.tv_search_price, "field 'tv_search_price'", TextView.class);
    target.iv_search_sort = Utils.findRequiredViewAsType(view, R.id.iv_search_sort, "field 'iv_search_sort'", ImageView.class);
    target.iv_search_price = Utils.findRequiredViewAsType(view, R.id.iv_search_price, "field 'iv_search_price'", ImageView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(view, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    // The sales, price and filter rows have no field in the activity and are looked up only to
    // attach a listener.
    saleClickView = Utils.findRequiredView(view, R.id.ll_search_sale, "method 'onClick'");
    saleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    priceClickView = Utils.findRequiredView(view, R.id.ll_search_price, "method 'onClick'");
    priceClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    filterClickView = Utils.findRequiredView(view, R.id.ll_search_filter, "method 'onClick'");
    filterClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = targetActivity;
    // A second unbind throws here instead of failing on the already cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.searchEt = null;
    target.ll_search_sort = null;
    target.tv_search_sort = null;
    target.tv_search_sale = null;
    target.tv_search_price = null;
    target.iv_search_sort = null;
    target.iv_search_price = null;
    target.mSmartLayout = null;
    target.rv_goods_list = null;

    // Each listener is detached before its reference is dropped, so the view stops referencing the
    // activity.
    llSearchSortView.setOnClickListener(null);
    llSearchSortView = null;
    saleClickView.setOnClickListener(null);
    saleClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;

    this.targetActivity = null;
  }
}
