/*
 * Looks up each of NewPasswordActivity's 29 view fields in the inflated layout and routes taps on
 * nine of them to the activity's single onClick(View), which must branch on the view it gets.
 * Every view is required: a missing id or a view of the wrong class makes the constructor throw
 * with a message naming the field. unbind nulls all 29 fields and then removes the nine listeners
 * through private copies. It then drops the target, so a second call throws.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class NewPasswordActivity_ViewBinding<T extends NewPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These private copies of the nine clickable views outlive the nulling of the activity fields,
   * so unbind can still reach each view to remove its listener.
   */
  private View preVBackView;

  private View countryView;

  private View getSignView;

  private View getSignZfbView;

  private View forgetPwdView;

  private View noRedPacketView;

  private View sureView;

  private View newPwdView;

  private View oldPwdView;

  @UiThread
  public NewPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is found, cast into its typed field
    // where needed, copied to a private field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // preVBack is typed as a plain View, so it needs no castView check, unlike the TextView,
    // Button and ImageView targets below.
    target.preVBack = view;
    preVBackView = view;
    // Every listener in this class calls the same onClick with the tapped view, so the activity
    // must tell the nine apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // countryCode is only looked up; taps on it reach no listener set here.
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.zfbNameLl = Utils.findRequiredViewAsType(source, R.id.zfb_name_ll, "field 'zfbNameLl'", LinearLayout.class);
    target.zfbNameEt = Utils.findRequiredViewAsType(source, R.id.zfb_name_et, "field 'zfbNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sign, "field 'getSign' and method 'onClick'");
    target.getSign = Utils.castView(view, R.id.get_sign, "field 'getSign'", TextView.class);
    getSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // getSign2 uses the id get_sign2_tv and getSign2Zfb uses get_sign_zfb2. Each field is tied to
    // exactly the id passed here, so renaming a layout id means changing its line too.
    target.getSign2 = Utils.findRequiredViewAsType(source, R.id.get_sign2_tv, "field 'getSign2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_sign_zfb, "field 'getSignZfb' and method 'onClick'");
    target.getSignZfb = Utils.castView(view, R.id.get_sign_zfb, "field 'getSignZfb'", TextView.class);
    getSignZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.getSign2Zfb = Utils.findRequiredViewAsType(source, R.id.get_sign_zfb2, "field 'getSign2Zfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forget_pwd' and method 'onClick'");
    target.forget_pwd = Utils.castView(view, R.id.forget_pwd, "field 'forget_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // noRedPacketTv is a click target, while redPacketTipTv, found next, is only looked up.
    view = Utils.findRequiredView(source, R.id.no_red_packet_tv, "field 'noRedPacketTv' and method 'onClick'");
    target.noRedPacketTv = Utils.castView(view, R.id.no_red_packet_tv, "field 'noRedPacketTv'", TextView.class);
    noRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.redPacketTipTv = Utils.findRequiredViewAsType(source, R.id.red_packet_tip_tv, "field 'redPacketTipTv'", TextView.class);
    // authCode, password and user_pwd are lookup-only inputs; taps on them are not routed to
    // onClick.
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // activityNewPassword and rvRedPacketTip only need to be a ViewGroup, so any container class
    // passes the type check. The ll and layout fields must be LinearLayouts.
    target.activityNewPassword = Utils.findRequiredViewAsType(source, R.id.activity_new_password, "field 'activityNewPassword'", ViewGroup.class);
    target.layout_login_pwd = Utils.findRequiredViewAsType(source, R.id.layout_login_pwd, "field 'layout_login_pwd'", LinearLayout.class);
    target.layout_find_pwd = Utils.findRequiredViewAsType(source, R.id.layout_find_pwd, "field 'layout_find_pwd'", LinearLayout.class);
    target.llPhoneCheck = Utils.findRequiredViewAsType(source, R.id.ll_phone_check, "field 'llPhoneCheck'", LinearLayout.class);
    target.llLinePhone = Utils.findRequiredViewAsType(source, R.id.ll_line_phone, "field 'llLinePhone'", LinearLayout.class);
    target.llLineZfbName = Utils.findRequiredViewAsType(source, R.id.ll_line_zfb_name, "field 'llLineZfbName'", LinearLayout.class);
    target.llLineCode = Utils.findRequiredViewAsType(source, R.id.ll_line_code, "field 'llLineCode'", LinearLayout.class);
    target.llLinePwd = Utils.findRequiredViewAsType(source, R.id.ll_line_pwd, "field 'llLinePwd'", LinearLayout.class);
    target.rvRedPacketTip = Utils.findRequiredViewAsType(source, R.id.rv_red_packet_tip, "field 'rvRedPacketTip'", ViewGroup.class);
    // newPwdIv and oldPwdIv are ImageViews that also feed onClick, which brings the clickable ids
    // to nine.
    view = Utils.findRequiredView(source, R.id.new_pwd, "field 'newPwdIv' and method 'onClick'");
    target.newPwdIv = Utils.castView(view, R.id.new_pwd, "field 'newPwdIv'", ImageView.class);
    newPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_pwd, "field 'oldPwdIv' and method 'onClick'");
    target.oldPwdIv = Utils.castView(view, R.id.old_pwd, "field 'oldPwdIv'", ImageView.class);
    oldPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.country = null;
    target.countryCode = null;
    target.phoneNumber = null;
    target.zfbNameLl = null;
    target.zfbNameEt = null;
    target.getSign = null;
    target.getSign2 = null;
    target.getSignZfb = null;
    target.getSign2Zfb = null;
    target.forget_pwd = null;
    target.noRedPacketTv = null;
    target.redPacketTipTv = null;
    target.authCode = null;
    target.password = null;
    target.user_pwd = null;
    target.sure = null;
    target.activityNewPassword = null;
    target.layout_login_pwd = null;
    target.layout_find_pwd = null;
    target.llPhoneCheck = null;
    target.llLinePhone = null;
    target.llLineZfbName = null;
    target.llLineCode = null;
    target.llLinePwd = null;
    target.rvRedPacketTip = null;
    target.newPwdIv = null;
    target.oldPwdIv = null;

    // Listeners are detached through the private copies, because the matching activity fields were
    // nulled above. Each copy is then dropped as well.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    getSignView.setOnClickListener(null);
    getSignView = null;
    getSignZfbView.setOnClickListener(null);
    getSignZfbView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    noRedPacketView.setOnClickListener(null);
    noRedPacketView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    newPwdView.setOnClickListener(null);
    newPwdView = null;
    oldPwdView.setOnClickListener(null);
    oldPwdView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
