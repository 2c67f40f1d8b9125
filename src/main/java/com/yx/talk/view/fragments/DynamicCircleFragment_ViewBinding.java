/*
 * Butter Knife binding for DynamicCircleFragment. The constructor finds each required view in
 * source, stores it in the target's fields, and routes clicks on the right button to
 * target.onClick. unbind nulls those fields, detaches the click listener and forgets the target. A
 * second call to unbind throws.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicCircleFragment_ViewBinding<T extends DynamicCircleFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener even after the target's field is
   * cleared.
   */
  private View plusAddView;

  @UiThread
  public DynamicCircleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of a different type; the
    // quoted text names the field in that error.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    View view;
    // The R.id.right view is both the plus_add field and the click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.right, "field 'plus_add' and method 'onClick'");
    target.plus_add = Utils.castView(view, R.id.right, "field 'plus_add'", ImageView.class);
    plusAddView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.nocircle = Utils.findRequiredViewAsType(source, R.id.nocircle, "field 'nocircle'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.plus_add = null;
    target.recyclerView = null;
    target.refresh = null;
    target.nocircle = null;
    target.bodyLayout = null;

    // Detaching the listener drops its reference to the target, so the fragment can be released.
    plusAddView.setOnClickListener(null);
    plusAddView = null;

    this.target = null;
  }
}
