/*
 * Connects the views of PhoneModifyActivity's layout to the activity's fields and sends clicks on
 * four of them to the activity's onClick. The constructor looks up each view by id in the source
 * view and casts it where the field needs a narrower type. It also keeps its own reference to each
 * clickable view. unbind later clears the fields, detaches those listeners and drops the target.
 * It can run only once after construction, because a second call finds target null and throws.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PhoneModifyActivity_ViewBinding<T extends PhoneModifyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; null means the binding has
   * already been released.
   */
  protected T target;

  /**
   * Clickable views are held here as well as in the target, so unbind can still reach them to
   * remove their listeners.
   */
  private View viewPreVBack;

  private View viewCountry;

  private View viewGetSign;

  private View viewSure;

  @UiThread
  public PhoneModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no pre_v_back view, so a layout mismatch fails
    // when the binding is created rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    // castView checks that the found view really is a TextView and throws an error naming the
    // field if it is not.
    target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sign, "field 'getSign' and method 'onClick'");
    target.getSign = Utils.castView(view, R.id.get_sign, "field 'getSign'", TextView.class);
    viewGetSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.getSign2 = Utils.findRequiredViewAsType(source, R.id.get_sign2, "field 'getSign2'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The layout id is spelled Sure with a capital letter, while the field is sure.
    view = Utils.findRequiredView(source, R.id.Sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.Sure, "field 'sure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityNewPassword = Utils.findRequiredViewAsType(source, R.id.activity_new_password, "field 'activityNewPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.country = null;
    target.countryCode = null;
    target.phoneNumber = null;
    target.getSign = null;
    target.getSign2 = null;
    target.password = null;
    target.sure = null;
    target.activityNewPassword = null;

    // Removing the listeners means the views no longer reference the anonymous listeners, which
    // hold the activity.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewGetSign.setOnClickListener(null);
    viewGetSign = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    this.target = null;
  }
}
