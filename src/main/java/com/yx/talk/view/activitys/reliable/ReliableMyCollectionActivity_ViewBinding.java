/*
 * Fills ReliableMyCollectionActivity's four view fields from a root view, failing if any of them
 * is missing or has the wrong type, and clears them again on unbind. No click handlers are
 * attached here, because the back tap is wired in the activity itself.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ReliableMyCollectionActivity_ViewBinding<T extends ReliableMyCollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReliableMyCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looked up as a plain View, so any view type with id preV is accepted.
    target.backV = Utils.findRequiredView(source, R.id.preV, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    target.rv_my_collection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rv_my_collection'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.mSmartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.rv_my_collection = null;
    target.mSmartLayout = null;

    this.target = null;
  }
}
