/*
 * Butter Knife binder for ShopMyShopActivity. The constructor fills the title, result-text and
 * submit-button fields from the source view and sends debounced clicks on btn_submit and back_v to
 * the activity's click method, which tells them apart by view id. unbind nulls the fields, removes
 * both listeners and clears target, and throws IllegalStateException on a second call.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopMyShopActivity_ViewBinding<T extends ShopMyShopActivity> implements Unbinder {
  protected T target;

  private View submitView;

  private View backView;

  @UiThread
  public ShopMyShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tv_auth_result = Utils.findRequiredViewAsType(source, R.id.tv_auth_result, "field 'tv_auth_result'", TextView.class);
    // btn_submit is both a field and a click source, so one lookup serves both; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The local view variable is reused for back_v only after btn_submit's view has been stored in
    // submitView.
    view = Utils.findRequiredView(source, R.id.back_v, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.tv_auth_result = null;
    target.btn_submit = null;

    // Both listeners capture target, so each is removed before its view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
