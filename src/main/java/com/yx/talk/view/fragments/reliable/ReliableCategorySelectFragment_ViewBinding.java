/*
 * Binds ReliableCategorySelectFragment's RecyclerView field from a root view and clears it again
 * on unbind.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableCategorySelectFragment_ViewBinding<T extends ReliableCategorySelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReliableCategorySelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_category_select = Utils.findRequiredViewAsType(source, R.id.rv_category_select, "field 'rv_category_select'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_category_select = null;

    this.target = null;
  }
}
