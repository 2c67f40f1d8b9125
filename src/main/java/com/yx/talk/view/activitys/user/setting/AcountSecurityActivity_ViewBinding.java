/*
 * Binds AcountSecurityActivity's layout. The constructor resolves ten views and writes nine of
 * them into activity fields. It attaches a debounced listener to nine views, each forwarding the
 * click to the activity's onClick. unbind undoes both halves: it nulls the activity fields, then
 * removes each listener, and throws if run a second time.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.login.NewPasswordActivity;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.activitys.user.PhoneModifyActivity;
import com.yx.talk.view.activitys.user.QxNoActivity;
import com.yx.talk.view.activitys.user.pay.AlipaySettingActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcountSecurityActivity_ViewBinding<T extends AcountSecurityActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove listeners. layout_zfb_set has no activity field, so its holder
   * here is its only reference in the binding.
   */
  private View viewpre_v_back;
  private View viewreal_name_approve;
  private View viewalter_psd;
  private View viewlayout_zfb_set;
  private View viewalter_pay_psd;
  private View viewphone_modify;
  private View viewlayout_qxNo;
  private View viewlayout_logout;
  private View viewlayout_equipmentManagement;

  @UiThread
  public AcountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is missing from the
    // source view.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewpre_v_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title takes no clicks, so it is looked up and type-checked in a single call.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alter_psd, "field 'alterPsd' and method 'onClick'");
    // castView throws if the id resolves to something other than a LinearLayout. Changing this
    // row's element type in XML therefore requires the matching change to the field type.
    target.alterPsd = Utils.castView(view, R.id.alter_psd, "field 'alterPsd'", LinearLayout.class);
    viewalter_psd = view;
    // Every listener here calls the same onClick with the clicked view, so that handler must
    // branch on the view to act per row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_approve, "field 'realNameApprove' and method 'onClick'");
    target.realNameApprove = Utils.castView(view, R.id.real_name_approve, "field 'realNameApprove'", LinearLayout.class);
    viewreal_name_approve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alter_pay_psd, "field 'alterPayPsd' and method 'onClick'");
    target.alterPayPsd = Utils.castView(view, R.id.alter_pay_psd, "field 'alterPayPsd'", LinearLayout.class);
    viewalter_pay_psd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_modify, "field 'phone_modify' and method 'onClick'");
    target.phone_modify = Utils.castView(view, R.id.phone_modify, "field 'phone_modify'", LinearLayout.class);
    viewphone_modify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qxNo, "field 'layout_qxNo' and method 'onClick'");
    target.layout_qxNo = Utils.castView(view, R.id.layout_qxNo, "field 'layout_qxNo'", LinearLayout.class);
    viewlayout_qxNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layout_logout' and method 'onClick'");
    target.layout_logout = Utils.castView(view, R.id.layout_logout, "field 'layout_logout'", LinearLayout.class);
    viewlayout_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_equipmentManagement, "field 'layoutEquipmentManagement' and method 'onClick'");
    target.layoutEquipmentManagement = Utils.castView(view, R.id.layout_equipmentManagement, "field 'layoutEquipmentManagement'", LinearLayout.class);
    viewlayout_equipmentManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and with no field. findRequiredView still throws if the layout lacks this id, so
    // removing the row from XML breaks binding.
    view = Utils.findRequiredView(source, R.id.layout_zfb_set, "method 'onClick'");
    viewlayout_zfb_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the nine activity fields set by the constructor. The title never had a listener, so
    // it appears only in this block.
    target.preVBack = null;
    target.preTvTitle = null;
    target.alterPsd = null;
    target.realNameApprove = null;
    target.alterPayPsd = null;
    target.phone_modify = null;
    target.layout_qxNo = null;
    target.layout_logout = null;
    target.layoutEquipmentManagement = null;

    // The removal order differs from the binding order, which is harmless because each view is
    // handled independently. Every view that received a listener must be listed here; otherwise
    // its anonymous listener keeps target reachable.
    viewpre_v_back.setOnClickListener(null);
    viewpre_v_back = null;
    viewreal_name_approve.setOnClickListener(null);
    viewreal_name_approve = null;
    viewalter_psd.setOnClickListener(null);
    viewalter_psd = null;
    viewlayout_zfb_set.setOnClickListener(null);
    viewlayout_zfb_set = null;
    viewalter_pay_psd.setOnClickListener(null);
    viewalter_pay_psd = null;
    viewphone_modify.setOnClickListener(null);
    viewphone_modify = null;
    viewlayout_qxNo.setOnClickListener(null);
    viewlayout_qxNo = null;
    viewlayout_logout.setOnClickListener(null);
    viewlayout_logout = null;
    viewlayout_equipmentManagement.setOnClickListener(null);
    viewlayout_equipmentManagement = null;
  }
}
