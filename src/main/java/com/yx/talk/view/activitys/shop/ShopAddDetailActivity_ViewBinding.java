/*
 * Connects ShopAddDetailActivity's six annotated fields to views found by id in its layout, and
 * fails if a view is missing or has the wrong type. No listeners are set here. unbind only clears
 * the fields and throws if it is called a second time.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopAddDetailActivity_ViewBinding<T extends ShopAddDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAddDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.pre_btn_back, "field 'back'");
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_right, "field 'rightTv'", TextView.class);
    target.addDetailRv = Utils.findRequiredViewAsType(source, R.id.add_detail_rv, "field 'addDetailRv'", RecyclerView.class);
    target.picTv = Utils.findRequiredViewAsType(source, R.id.pic_tv, "field 'picTv'", TextView.class);
    target.txtTv = Utils.findRequiredViewAsType(source, R.id.txt_tv, "field 'txtTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.preTvTitle = null;
    target.rightTv = null;
    target.addDetailRv = null;
    target.picTv = null;
    target.txtTv = null;

    this.target = null;
  }
}
