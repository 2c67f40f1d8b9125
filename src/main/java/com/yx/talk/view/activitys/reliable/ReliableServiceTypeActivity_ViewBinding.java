/*
 * Binds five views of ReliableServiceTypeActivity by resource id and attaches no listeners,
 * because the activity wires its own in initView. unbind nulls those fields and then the target,
 * so a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableServiceTypeActivity_ViewBinding<T extends ReliableServiceTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReliableServiceTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // backV is declared as a plain View, so no type cast is needed here.
    target.backV = Utils.findRequiredView(source, R.id.f_backV, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.f_titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.f_rightTv, "field 'rightTv'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backV = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rv_list = null;
    target.tv_add = null;

    // A null target is what makes a repeated unbind fail with the guard above.
    this.target = null;
  }
}
