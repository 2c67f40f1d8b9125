package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;

/**
 * Binds only the list and the refresh layout. No click handlers are attached, so unbind has no
 * listeners to clear.
 */
public class SmallVideoActivity_ViewBinding<T extends SmallVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SmallVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recylerview = null;
    target.refresh = null;

    this.target = null;
  }
}
