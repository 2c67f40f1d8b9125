/*
 * Binds the shop home fragment's search bar, tab strip, pager and classify button to its fields,
 * and sends taps on search, classify and back to the fragment's onClick. Each clickable view is
 * kept in a private field so that unbind can detach its listener after clearing the fragment's
 * fields. unbind throws if it runs a second time.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.talk.R;

public class ShopHomeFragment_ViewBinding<T extends ShopHomeFragment> implements Unbinder {
  protected T target;

  private View searchView;

  private View classifyView;

  /**
   * Kept only for its listener, since the fragment has no field for the back view.
   */
  private View backView;

  @UiThread
  public ShopHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.ll_shop_home_search, "field 'll_shop_home_search' and method 'onClick'");
    target.ll_shop_home_search = Utils.castView(view, R.id.ll_shop_home_search, "field 'll_shop_home_search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_classify, "field 'tv_shop_classify' and method 'onClick'");
    target.tv_shop_classify = Utils.castView(view, R.id.tv_shop_classify, "field 'tv_shop_classify'", TextView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the handler is bound here, so the description mentions the method alone and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_shop_home_search = null;
    target.stl = null;
    target.viewPager = null;
    target.tv_shop_classify = null;

    // Detaching the listeners releases the anonymous listeners' hold on target before the view
    // references are dropped.
    searchView.setOnClickListener(null);
    searchView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
