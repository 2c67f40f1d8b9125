/*
 * Binds GroupNoticeListActivity's views by ButterKnife id. The constructor finds the back view,
 * title, right icon, list and refresh layout in source and stores them in the target. Clicks on
 * the back view and the right icon go to target.onClick. unbind nulls the target's fields and
 * detaches both listeners.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.kwad.sdk.R;

public class GroupNoticeListActivity_ViewBinding<T extends GroupNoticeListActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewRight;

  @UiThread
  public GroupNoticeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not open
    // the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    // right is fetched once as a View so its click listener can be set, then cast to ImageView for
    // the field. A view of another type makes castView throw.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.recyclerView = null;
    target.refresh = null;

    // The listeners are detached so the views no longer hold the activity through them.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
