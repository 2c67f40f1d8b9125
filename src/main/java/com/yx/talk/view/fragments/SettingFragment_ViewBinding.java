/*
 * Looks up two views: recy_layout as a RecyclerView and refreshLayout as a SmartRefreshLayout.
 * Either lookup throws an IllegalStateException naming its field if the view is missing or of
 * another type.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

/**
 * Binds SettingFragment's view fields from the inflated layout.
 */
public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyLayout = null;
    target.refreshLayout = null;

    // Here target is cleared only after both fields are nulled; a second unbind() still throws at
    // the check above.
    this.target = null;
  }
}
