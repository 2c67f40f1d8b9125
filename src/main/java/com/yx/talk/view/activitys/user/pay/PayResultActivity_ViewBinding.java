/*
 * Finds each required view by id in source and writes it into the PayResultActivity's fields. It
 * also attaches a debouncing click listener to the back view that calls the activity's onClick.
 * The back view is kept here so unbind can remove that listener. unbind nulls every bound field
 * and can run only once.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View preVBackView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'mPreVBack' and method 'onClick'");
    target.mPreVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPreTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'mPreTvTitle'", TextView.class);
    target.mTxtAmout = Utils.findRequiredViewAsType(source, R.id.txt_amout, "field 'mTxtAmout'", TextView.class);
    // The cast to NiceImageView throws if the layout's img_head is a different view type.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", NiceImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets a repeat call fail at once with this exception,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPreVBack = null;
    target.mPreTvTitle = null;
    target.mTxtAmout = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvMoney = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
