/*
 * Binds the fragment's RecyclerView field: the constructor finds rv_reliable_msg in the inflated
 * view and assigns it, and unbind nulls it and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.yx.talk.view.fragments.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableMsgFragment_ViewBinding<T extends ReliableMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReliableMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_reliable_msg = Utils.findRequiredViewAsType(source, R.id.rv_reliable_msg, "field 'rv_reliable_msg'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_reliable_msg = null;

    this.target = null;
  }
}
