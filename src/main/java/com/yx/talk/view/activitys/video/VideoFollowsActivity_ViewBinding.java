/*
 * Connects VideoFollowsActivity's annotated fields to views found by id in the source view and
 * sends back-button clicks to the activity's onClick. The back view's listener is a debouncing
 * one, so rapid repeat taps are dropped. unbind undoes this: it nulls the fields and detaches the
 * listener, and it may be called only once.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;

public class VideoFollowsActivity_ViewBinding<T extends VideoFollowsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after the target's field is nulled.
   */
  private View viewPreVBack;

  @UiThread
  public VideoFollowsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    // The description string names both the field and the click method, so a missing view fails
    // with a message naming what needed it.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recList = null;
    target.refresh = null;
    target.preVBack = null;
    target.preTvTitle = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
