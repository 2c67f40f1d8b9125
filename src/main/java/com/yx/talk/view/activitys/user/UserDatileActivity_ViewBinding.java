/*
 * Connects UserDatileActivity's @BindView fields to views found under a source view and hooks the
 * clickable rows to the activity's onClick. The constructor looks up each view by id, and a
 * missing one makes the Utils.findRequired* call throw. Each clickable view is also kept in a
 * field here and given a DebouncingOnClickListener that forwards to target.onClick. unbind undoes
 * this: it nulls every bound field on the target, removes each click listener and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class UserDatileActivity_ViewBinding<T extends UserDatileActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The target holds only
   * field references, and linear_maritalStatus has no target field at all.
   */
  private View preVBackView;
  private View okView;
  private View linearSexView;
  private View linearCityView;
  private View llCompanyNameView;
  private View llCompanyAddressView;
  private View llCompanyIsMainPageView;
  private View llCompanyIndustryView;
  private View llCompanyPositionView;
  private View maritalStatusView;

  @UiThread
  public UserDatileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after an accepted one,
    // so a double tap does not open two pickers or editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // A view that is both a field and a click target is found once and then cast to the field's
    // declared type, for example TextView for ok.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sex, "field 'linearSex' and method 'onClick'");
    target.linearSex = Utils.castView(view, R.id.linear_sex, "field 'linearSex'", LinearLayout.class);
    linearSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_city, "field 'linearCity' and method 'onClick'");
    target.linearCity = Utils.castView(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    linearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyName, "field 'llCompanyName' and method 'onClick'");
    target.llCompanyName = Utils.castView(view, R.id.ll_companyName, "field 'llCompanyName'", LinearLayout.class);
    llCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyAddress, "field 'llCompanyAddress' and method 'onClick'");
    target.llCompanyAddress = Utils.castView(view, R.id.ll_companyAddress, "field 'llCompanyAddress'", LinearLayout.class);
    llCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyIsMainPage = Utils.findRequiredViewAsType(source, R.id.company_is_main_page, "field 'companyIsMainPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyIsMainPage, "field 'llCompanyIsMainPage' and method 'onClick'");
    target.llCompanyIsMainPage = Utils.castView(view, R.id.ll_companyIsMainPage, "field 'llCompanyIsMainPage'", LinearLayout.class);
    llCompanyIsMainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyIndustry, "field 'llCompanyIndustry' and method 'onClick'");
    target.llCompanyIndustry = Utils.castView(view, R.id.ll_companyIndustry, "field 'llCompanyIndustry'", LinearLayout.class);
    llCompanyIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyPosition, "field 'llCompanyPosition' and method 'onClick'");
    target.llCompanyPosition = Utils.castView(view, R.id.ll_companyPosition, "field 'llCompanyPosition'", LinearLayout.class);
    llCompanyPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatus, "field 'tvMaritalStatus'", TextView.class);
    // This row is only a click target, so nothing is assigned on the target. Its view is kept only
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.linear_maritalStatus, "method 'onClick'");
    maritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.sex = null;
    target.linearSex = null;
    target.city = null;
    target.linearCity = null;
    target.companyName = null;
    target.llCompanyName = null;
    target.companyAddress = null;
    target.llCompanyAddress = null;
    target.companyIsMainPage = null;
    target.llCompanyIsMainPage = null;
    target.companyIndustry = null;
    target.llCompanyIndustry = null;
    target.companyPosition = null;
    target.llCompanyPosition = null;
    target.tvMaritalStatus = null;

    // Removing the listeners stops a late click from reaching onClick on an activity whose view
    // fields are already null.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;
    linearSexView.setOnClickListener(null);
    linearSexView = null;
    linearCityView.setOnClickListener(null);
    linearCityView = null;
    llCompanyNameView.setOnClickListener(null);
    llCompanyNameView = null;
    llCompanyAddressView.setOnClickListener(null);
    llCompanyAddressView = null;
    llCompanyIsMainPageView.setOnClickListener(null);
    llCompanyIsMainPageView = null;
    llCompanyIndustryView.setOnClickListener(null);
    llCompanyIndustryView = null;
    llCompanyPositionView.setOnClickListener(null);
    llCompanyPositionView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;

    // Clearing target marks the binding as released, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
