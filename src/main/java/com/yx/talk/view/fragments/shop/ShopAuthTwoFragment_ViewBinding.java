/*
 * Fills the thirteen view fields of ShopAuthTwoFragment from a root view and clears them again.
 * Each id is looked up once in the constructor, and unbind sets every field back to null.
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

public class ShopAuthTwoFragment_ViewBinding<T extends ShopAuthTwoFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws if the id is
   * missing or the view is not of the requested type. The quoted field name appears in that error.
   */
  @UiThread
  public ShopAuthTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.authCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.auth_company_name_et, "field 'authCompanyNameEt'", EditText.class);
    target.authCompanyPersonEt = Utils.findRequiredViewAsType(source, R.id.auth_company_person_et, "field 'authCompanyPersonEt'", EditText.class);
    target.authCompanyIdEt = Utils.findRequiredViewAsType(source, R.id.auth_company_id_et, "field 'authCompanyIdEt'", EditText.class);
    target.authCompanyCodeEt = Utils.findRequiredViewAsType(source, R.id.auth_company_code_et, "field 'authCompanyCodeEt'", EditText.class);
    target.authTelAddressEt = Utils.findRequiredViewAsType(source, R.id.auth_tel_address_et, "field 'authTelAddressEt'", EditText.class);
    target.et_shop_auth_factory_name = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_factory_name, "field 'et_shop_auth_factory_name'", EditText.class);
    target.et_shop_auth_factory_phone = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_factory_phone, "field 'et_shop_auth_factory_phone'", EditText.class);
    target.et_shop_auth_factory_address = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_factory_address, "field 'et_shop_auth_factory_address'", EditText.class);
    target.et_shop_auth_brand = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_brand, "field 'et_shop_auth_brand'", EditText.class);
    target.cardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'cardLl'", LinearLayout.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'cardTv'", TextView.class);
    target.authAddressEt = Utils.findRequiredViewAsType(source, R.id.auth_address_et, "field 'authAddressEt'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  /**
   * Nulls each bound field so the fragment stops referring to its views. A second call finds
   * target null and throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authCompanyNameEt = null;
    target.authCompanyPersonEt = null;
    target.authCompanyIdEt = null;
    target.authCompanyCodeEt = null;
    target.authTelAddressEt = null;
    target.et_shop_auth_factory_name = null;
    target.et_shop_auth_factory_phone = null;
    target.et_shop_auth_factory_address = null;
    target.et_shop_auth_brand = null;
    target.cardLl = null;
    target.cardTv = null;
    target.authAddressEt = null;
    target.btn_submit = null;

    // Clearing target makes a repeated unbind fail at the check above instead of running again.
    this.target = null;
  }
}
