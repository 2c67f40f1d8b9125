/*
 * Binds the single title TextView of ShopTypeAddActivity and nulls it again on unbind. A missing
 * or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException because target is cleared at the end.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopTypeAddActivity_ViewBinding<T extends ShopTypeAddActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopTypeAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;

    this.target = null;
  }
}
