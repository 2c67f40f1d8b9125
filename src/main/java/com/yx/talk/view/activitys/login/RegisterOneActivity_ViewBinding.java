/*
 * Wires RegisterOneActivity's registration layout by looking up thirty views and storing them in
 * the activity's fields. Ten views get click listeners, and all of them forward to the activity's
 * single onClick with the clicked view. Eight of the clickable views are also target fields; the
 * service agreement and privacy links are bound for clicks only and have no field on the activity.
 * The constructor needs the inflated layout as source and throws on the first missing id or
 * mismatched type. unbind clears the thirty fields, detaches the ten listeners through the saved
 * views, drops target, and must be called only once.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class RegisterOneActivity_ViewBinding<T extends RegisterOneActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View getSignZfbView;

  private View getSign2View;

  private View registerView;

  private View countryView;

  private View noRedPacketView;

  private View btType1View;

  private View btType2View;

  /**
   * The two extraClick views back the agreement and privacy links, which have click handlers but
   * no activity field; unbind needs these references to detach those listeners.
   */
  private View extraClickViewOne;

  private View extraClickViewTwo;

  @UiThread
  public RegisterOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // Here preVBack is cast to RelativeLayout, and castView throws if the view under pre_v_back is
    // of another type.
    target.preVBack = Utils.castView(view, R.id.pre_v_back, "field 'preVBack'", RelativeLayout.class);
    preVBackView = view;
    // Each listener holds the final target parameter, not this.target, so it would keep calling
    // the activity even after unbind sets this.target to null; removing the listener in unbind is
    // what stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'authCode'", EditText.class);
    target.zfbNameEt = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'zfbNameEt'", EditText.class);
    target.zfbNoEt = Utils.findRequiredViewAsType(source, R.id.et_zfb_no, "field 'zfbNoEt'", EditText.class);
    // get_sign_zfb carries a listener, while its sibling get_sign2_zfb below is bound as a field
    // only.
    view = Utils.findRequiredView(source, R.id.get_sign_zfb, "field 'get_sign_zfb' and method 'onClick'");
    target.get_sign_zfb = Utils.castView(view, R.id.get_sign_zfb, "field 'get_sign_zfb'", TextView.class);
    getSignZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneNumber'", EditText.class);
    // get_sign is bound as a field only, so taps on it do not reach onClick, unlike get_sign2 just
    // below.
    target.get_sign = Utils.findRequiredViewAsType(source, R.id.get_sign, "field 'get_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_sign2, "field 'get_sign2' and method 'onClick'");
    target.get_sign2 = Utils.castView(view, R.id.get_sign2, "field 'get_sign2'", TextView.class);
    getSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.get_sign2_zfb = Utils.findRequiredViewAsType(source, R.id.get_sign2_zfb, "field 'get_sign2_zfb'", TextView.class);
    // The register button is looked up under the shared u17_common_pink_btn id, the same id
    // RegisterActivity's binding reads, so each of these layouts must define it.
    view = Utils.findRequiredView(source, R.id.u17_common_pink_btn, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.u17_common_pink_btn, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // activityRegister and rvRedPacketTip are typed as ViewGroup, so any layout container under
    // these ids passes the type check.
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", ViewGroup.class);
    target.rvRedPacketTip = Utils.findRequiredViewAsType(source, R.id.rv_red_packet_tip, "field 'rvRedPacketTip'", ViewGroup.class);
    // The country view is clickable, while countryCode next to it is bound as a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.ll_layout_code = Utils.findRequiredViewAsType(source, R.id.ll_layout_code, "field 'll_layout_code'", LinearLayout.class);
    target.ll_layout_zfb_name = Utils.findRequiredViewAsType(source, R.id.ll_layout_zfb_name, "field 'll_layout_zfb_name'", LinearLayout.class);
    target.ll_layout_zfb_no = Utils.findRequiredViewAsType(source, R.id.ll_layout_zfb_no, "field 'll_layout_zfb_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_red_packet_tv, "field 'noRedPacketTv' and method 'onClick'");
    target.noRedPacketTv = Utils.castView(view, R.id.no_red_packet_tv, "field 'noRedPacketTv'", TextView.class);
    noRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redPacketTipTv = Utils.findRequiredViewAsType(source, R.id.red_packet_tip_tv, "field 'redPacketTipTv'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llPhoneLine = Utils.findRequiredViewAsType(source, R.id.ll_phone_line, "field 'llPhoneLine'", LinearLayout.class);
    target.llPhoneLine2 = Utils.findRequiredViewAsType(source, R.id.ll_phone_line2, "field 'llPhoneLine2'", LinearLayout.class);
    target.llPhoneLine3 = Utils.findRequiredViewAsType(source, R.id.ll_phone_line3, "field 'llPhoneLine3'", LinearLayout.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // isAgree is read as a CheckBox, but the binding attaches no listener to it, so toggling it
    // does not call onClick.
    target.isAgree = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'isAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_type1, "field 'btType1' and method 'onClick'");
    target.btType1 = Utils.castView(view, R.id.bt_type1, "field 'btType1'", Button.class);
    btType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type2, "field 'btType2' and method 'onClick'");
    target.btType2 = Utils.castView(view, R.id.bt_type2, "field 'btType2'", Button.class);
    btType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound with no field and only a click handler; its reference exists solely in
    // extraClickViewOne so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    extraClickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    extraClickViewTwo = view;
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
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound. The order has no effect, but keeping it
    // makes a missing line easy to spot when a view is added.
    target.preVBack = null;
    target.preTvTitle = null;
    target.authCode = null;
    target.zfbNameEt = null;
    target.zfbNoEt = null;
    target.get_sign_zfb = null;
    target.phoneNumber = null;
    target.get_sign = null;
    target.get_sign2 = null;
    target.get_sign2_zfb = null;
    target.register = null;
    target.activityRegister = null;
    target.rvRedPacketTip = null;
    target.country = null;
    target.countryCode = null;
    target.ll_layout_code = null;
    target.ll_layout_zfb_name = null;
    target.ll_layout_zfb_no = null;
    target.noRedPacketTv = null;
    target.redPacketTipTv = null;
    target.llPhone = null;
    target.llPhoneLine = null;
    target.llPhoneLine2 = null;
    target.llPhoneLine3 = null;
    target.llRule = null;
    target.ll_register = null;
    target.ll_select = null;
    target.isAgree = null;
    target.btType1 = null;
    target.btType2 = null;

    // Ten listeners are detached here, matching the ten set in the constructor. A newly added
    // click binding needs both its private view field and a line here, or its listener keeps the
    // activity reachable.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    getSignZfbView.setOnClickListener(null);
    getSignZfbView = null;
    getSign2View.setOnClickListener(null);
    getSign2View = null;
    registerView.setOnClickListener(null);
    registerView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    noRedPacketView.setOnClickListener(null);
    noRedPacketView = null;
    btType1View.setOnClickListener(null);
    btType1View = null;
    btType2View.setOnClickListener(null);
    btType2View = null;
    extraClickViewOne.setOnClickListener(null);
    extraClickViewOne = null;
    extraClickViewTwo.setOnClickListener(null);
    extraClickViewTwo = null;

    // Clearing target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
