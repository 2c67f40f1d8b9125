/*
 * View binding for ShopAuthActivity. The constructor looks up the back view, the title text and
 * the ViewPager in source and stores them on the target. unbind clears the same three fields.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopAuthActivity_ViewBinding<T extends ShopAuthActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails at bind time if the layout lacks this id, rather than leaving the
    // field null.
    target.backV = Utils.findRequiredView(source, R.id.pre_v_back, "field 'backV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_0e7c, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backV = null;
    target.titleTv = null;
    target.viewPager = null;
  }
}
