/*
 * Butter Knife binding for the near-users fragment. It finds each of the five views by id, casts
 * it and stores it in the fragment's field. Clicks on the address and category labels are routed
 * to target.click through a debouncing listener. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableNearFragment_ViewBinding<T extends ReliableNearFragment> implements Unbinder {
  protected T target;

  private View tvAddressView;

  private View tvCategoryView;

  @UiThread
  public ReliableNearFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    target.rv_reliable_classify_left = Utils.findRequiredViewAsType(source, R.id.rv_reliable_classify_left, "field 'rv_reliable_classify_left'", RecyclerView.class);
    target.rv_reliable_classify_right = Utils.findRequiredViewAsType(source, R.id.rv_reliable_classify_right, "field 'rv_reliable_classify_right'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The view is kept so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'click'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores rapid repeat taps, so click is not run twice for one burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'click'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    tvCategoryView = view;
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
    // Calling unbind a second time fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_reliable_classify_left = null;
    target.rv_reliable_classify_right = null;
    target.rl_title = null;
    target.tv_address = null;
    target.tv_category = null;

    // Detaching the listeners drops the views' references to the anonymous classes that capture
    // the fragment.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;

    this.target = null;
  }
}
