/*
 * Connects MoreActivity's fields to views found under a source view and routes clicks on three of
 * them (back, relLayout and companyIsMainPage) to the activity's onClick through debouncing
 * listeners. The constructor does all the binding at once. unbind nulls every field and detaches
 * the listeners, so the activity no longer holds the views. It may run only once per binding,
 * because a second call finds target null and throws.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is what marks the binding as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept separately so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View viewPreVBack;

  private View viewRelLayout;

  private View viewCompanyIsMainPage;

  @UiThread
  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the quoted text to name the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards the view to onClick,
    // which tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_layout, "field 'relLayout' and method 'onClick'");
    // castView checks the found view against RelativeLayout and fails with a message naming
    // relLayout on a mismatch.
    target.relLayout = Utils.castView(view, R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    viewRelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_is_main_page, "field 'companyIsMainPage' and method 'onClick'");
    target.companyIsMainPage = Utils.castView(view, R.id.company_is_main_page, "field 'companyIsMainPage'", TextView.class);
    viewCompanyIsMainPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvGroupNum = null;
    target.relLayout = null;
    target.companyName = null;
    target.companyAddress = null;
    target.companyIsMainPage = null;
    target.companyIndustry = null;
    target.companyPosition = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener objects.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewRelLayout.setOnClickListener(null);
    viewRelLayout = null;
    viewCompanyIsMainPage.setOnClickListener(null);
    viewCompanyIsMainPage = null;

    this.target = null;
  }
}
