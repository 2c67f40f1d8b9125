/*
 * Connects ShopRecommendListFragment to its layout through ButterKnife. The constructor looks up
 * the recycler view and refresh layout in the root view and stores them in the fragment's fields.
 * It also attaches a debouncing click listener to the two clickable ids, and both listeners
 * forward to the fragment's OnClick. unbind undoes all of this and may be called only once per
 * binding.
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

public class ShopRecommendListFragment_ViewBinding<T extends ShopRecommendListFragment> implements Unbinder {
  protected T target;

  /**
   * References kept only so unbind can detach the click listeners.
   */
  private View viewPublish;

  private View viewList;

  @UiThread
  public ShopRecommendListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recommendListRv = Utils.findRequiredViewAsType(source, R.id.recommend_list_rv, "field 'recommendListRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The same numeric id the fragment's OnClick switch tests; a required lookup throws if the
    // view is absent from the layout.
    view = Utils.findRequiredView(source, 2131299648, "method 'OnClick'");
    viewPublish = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299649, "method 'OnClick'");
    viewList = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendListRv = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes, which capture target.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewList.setOnClickListener(null);
    viewList = null;
  }
}
