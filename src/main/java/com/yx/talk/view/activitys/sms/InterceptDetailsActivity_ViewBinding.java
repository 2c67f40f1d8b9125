/*
 * Binds the name text, the list RecyclerView and the content layout of InterceptDetailsActivity
 * from its root view, and nulls them on unbind. Each lookup throws if the id is missing or the
 * view has another type. target is cleared last, so a second unbind throws IllegalStateException.
 */
package com.yx.talk.view.activitys.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class InterceptDetailsActivity_ViewBinding<T extends InterceptDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InterceptDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mThreadListView = Utils.findRequiredViewAsType(source, R.id.thread_list_view, "field 'mThreadListView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.mThreadListView = null;
    target.llContent = null;

    this.target = null;
  }
}
