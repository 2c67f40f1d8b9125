/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor looks up each required view and fails with the quoted field
 * name in its message when an id is missing or the view has the wrong type. unbind nulls the same
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * Holds the bound fragment until unbind. A null target marks the bindings as cleared.
 */
public class ShopAuthOneFragment_ViewBinding<T extends ShopAuthOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAuthOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.authNameEt = Utils.findRequiredViewAsType(source, R.id.auth_name_et, "field 'authNameEt'", EditText.class);
    target.authAddressLl = Utils.findRequiredViewAsType(source, R.id.auth_address_ll, "field 'authAddressLl'", LinearLayout.class);
    // Fields declared as plain View use findRequiredView with no type check. Typed fields are
    // checked against the class that is passed in.
    target.authAddressView = Utils.findRequiredView(source, R.id.auth_address_view, "field 'authAddressView'");
    target.authAddressTv = Utils.findRequiredViewAsType(source, R.id.auth_address_tv, "field 'authAddressTv'", TextView.class);
    target.authAreaLl = Utils.findRequiredViewAsType(source, R.id.auth_area_ll, "field 'authAreaLl'", LinearLayout.class);
    target.authAreaTv = Utils.findRequiredViewAsType(source, R.id.auth_area_tv, "field 'authAreaTv'", TextView.class);
    target.authTypeLl = Utils.findRequiredViewAsType(source, R.id.auth_type_ll, "field 'authTypeLl'", LinearLayout.class);
    target.authTypeTv = Utils.findRequiredViewAsType(source, R.id.auth_type_tv, "field 'authTypeTv'", TextView.class);
    target.authIdLl = Utils.findRequiredViewAsType(source, R.id.auth_id_ll, "field 'authIdLl'", LinearLayout.class);
    target.authIdTv = Utils.findRequiredViewAsType(source, R.id.auth_id_tv, "field 'authIdTv'", TextView.class);
    target.authCategoryLl = Utils.findRequiredViewAsType(source, R.id.auth_category_ll, "field 'authCategoryLl'", LinearLayout.class);
    target.authCategoryTv = Utils.findRequiredViewAsType(source, R.id.auth_category_tv, "field 'authCategoryTv'", TextView.class);
    target.disLl = Utils.findRequiredViewAsType(source, R.id.dis_ll, "field 'disLl'", LinearLayout.class);
    target.disTv = Utils.findRequiredViewAsType(source, R.id.dis_tv, "field 'disTv'", TextView.class);
    target.disView = Utils.findRequiredView(source, R.id.dis_view, "field 'disView'");
    target.authTelNameEt = Utils.findRequiredViewAsType(source, R.id.auth_telname_et, "field 'authTelNameEt'", EditText.class);
    target.authPhoneEt = Utils.findRequiredViewAsType(source, R.id.auth_phone_et, "field 'authPhoneEt'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, and guards against calling unbind twice before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authNameEt = null;
    target.authAddressLl = null;
    target.authAddressView = null;
    target.authAddressTv = null;
    target.authAreaLl = null;
    target.authAreaTv = null;
    target.authTypeLl = null;
    target.authTypeTv = null;
    target.authIdLl = null;
    target.authIdTv = null;
    target.authCategoryLl = null;
    target.authCategoryTv = null;
    target.disLl = null;
    target.disTv = null;
    target.disView = null;
    target.authTelNameEt = null;
    target.authPhoneEt = null;
    target.btn_submit = null;

    // Clearing target last means a repeated call fails at the check above instead of nulling the
    // fields again.
    this.target = null;
  }
}
