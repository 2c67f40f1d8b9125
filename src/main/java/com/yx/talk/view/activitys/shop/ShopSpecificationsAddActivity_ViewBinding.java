/*
 * Binds the views of the specification-add layout onto the fields of
 * ShopSpecificationsAddActivity, and later clears them. ButterKnife builds an instance from the
 * activity and its root view, and the constructor fills every field. unbind nulls the same fields
 * and drops the target, so calling unbind a second time throws.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * target is the only state and stays set from construction until unbind.
 */
public class ShopSpecificationsAddActivity_ViewBinding<T extends ShopSpecificationsAddActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSpecificationsAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    // back is looked up as a plain View with no cast, unlike the rest. Each lookup throws
    // IllegalStateException naming the quoted field if the id is absent from source, and the
    // AsType lookups also fail when the view is not of the given class.
    target.back = Utils.findRequiredView(source, R.id.pre_v_back, "field 'back'");
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.ok, "field 'rightTv'", TextView.class);
    target.paramsLl = Utils.findRequiredViewAsType(source, R.id.ll_params, "field 'paramsLl'", LinearLayout.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addIv'", ImageView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.paramTv = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'paramTv'", TextView.class);
    target.noEt = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'noEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'titleEt'", EditText.class);
    target.marketPriceEt = Utils.findRequiredViewAsType(source, R.id.et_market_price, "field 'marketPriceEt'", EditText.class);
    target.singlePriceEt = Utils.findRequiredViewAsType(source, R.id.et_single_price, "field 'singlePriceEt'", EditText.class);
    target.supplyPriceEt = Utils.findRequiredViewAsType(source, R.id.et_supply_price, "field 'supplyPriceEt'", EditText.class);
    target.officePriceEt = Utils.findRequiredViewAsType(source, R.id.et_office_price, "field 'officePriceEt'", EditText.class);
    target.inventoryEt = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'inventoryEt'", EditText.class);
    target.inventoryWarningEt = Utils.findRequiredViewAsType(source, R.id.et_inventory_warning, "field 'inventoryWarningEt'", EditText.class);
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'weightEt'", EditText.class);
    target.volumeEt = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'volumeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the null check and every clearing step use one reference;
    // a null target means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.preTvTitle = null;
    target.rightTv = null;
    target.paramsLl = null;
    target.addIv = null;
    target.picIv = null;
    target.paramTv = null;
    target.noEt = null;
    target.nameEt = null;
    target.titleEt = null;
    target.marketPriceEt = null;
    target.singlePriceEt = null;
    target.supplyPriceEt = null;
    target.officePriceEt = null;
    target.inventoryEt = null;
    target.inventoryWarningEt = null;
    target.weightEt = null;
    target.volumeEt = null;

    // target is cleared last, so any later unbind hits the exception above instead of touching the
    // activity again.
    this.target = null;
  }
}
