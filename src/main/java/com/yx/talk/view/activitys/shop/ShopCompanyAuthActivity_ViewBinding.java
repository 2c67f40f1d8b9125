/*
 * Fills the company authentication screen's fields from a root view. These are the title and back
 * view, the text inputs, each row's container with its value label and preview image, the submit
 * button, the result label and the scroll container. Each lookup is required and typed, so a
 * missing id or a wrong view class fails in the constructor with a message naming the field. No
 * listeners are attached, so unbind only nulls every field and then the target, and a second call
 * throws IllegalStateException.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopCompanyAuthActivity_ViewBinding<T extends ShopCompanyAuthActivity> implements Unbinder {
    protected T target;

    /**
     * The target need not be final here, since no listener class captures it.
     */
    @UiThread
    public ShopCompanyAuthActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Used only for the back view, which needs no cast.
        View view;
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        // back is declared as View, so the findRequiredView result is assigned directly, without
        // castView.
        view = Utils.findRequiredView(source, R.id.back_v, "field 'back'");
        target.back = view;
        // findRequiredViewAsType checks the view's class against EditText and throws with the
        // quoted field text if it does not match.
        target.authNameEt = Utils.findRequiredViewAsType(source, R.id.auth_name_et, "field 'authNameEt'", EditText.class);
        // The address, area, type, id and category rows each bind a LinearLayout container plus a
        // TextView for the shown value, as two separate fields.
        target.authAddressLl = Utils.findRequiredViewAsType(source, R.id.auth_address_ll, "field 'authAddressLl'", LinearLayout.class);
        // authAddressView is a plain View field, so this lookup checks only that the id exists,
        // not its class.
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
        // The contact and company inputs are all EditText, so the layout must use EditText or a
        // subclass of it for these ids.
        target.authTelNameEt = Utils.findRequiredViewAsType(source, R.id.auth_tel_name_et, "field 'authTelNameEt'", EditText.class);
        target.authPhoneEt = Utils.findRequiredViewAsType(source, R.id.auth_phone_et, "field 'authPhoneEt'", EditText.class);
        target.authTelAddressEt = Utils.findRequiredViewAsType(source, R.id.auth_tel_address_et, "field 'authTelAddressEt'", EditText.class);
        target.authAddressEt = Utils.findRequiredViewAsType(source, R.id.auth_address_et, "field 'authAddressEt'", EditText.class);
        target.authCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.auth_company_name_et, "field 'authCompanyNameEt'", EditText.class);
        target.authCompanyPersonEt = Utils.findRequiredViewAsType(source, R.id.auth_company_person_et, "field 'authCompanyPersonEt'", EditText.class);
        target.authCompanyIdEt = Utils.findRequiredViewAsType(source, R.id.auth_company_id_et, "field 'authCompanyIdEt'", EditText.class);
        target.authCompanyCodeEt = Utils.findRequiredViewAsType(source, R.id.auth_company_code_et, "field 'authCompanyCodeEt'", EditText.class);
        // The logo, authZl, authId1 and authId2 rows each bind three views: a LinearLayout, a
        // TextView label and an ImageView for the picture.
        target.authLogoLl = Utils.findRequiredViewAsType(source, R.id.auth_logo_ll, "field 'authLogoLl'", LinearLayout.class);
        target.authLogoTv = Utils.findRequiredViewAsType(source, R.id.auth_logo_tv, "field 'authLogoTv'", TextView.class);
        target.authLogoIv = Utils.findRequiredViewAsType(source, R.id.auth_logo_iv, "field 'authLogoIv'", ImageView.class);
        target.authZlLl = Utils.findRequiredViewAsType(source, R.id.auth_zl_ll, "field 'authZlLl'", LinearLayout.class);
        target.authZlTv = Utils.findRequiredViewAsType(source, R.id.auth_zl_tv, "field 'authZlTv'", TextView.class);
        target.authZlIv = Utils.findRequiredViewAsType(source, R.id.auth_zl_iv, "field 'authZlIv'", ImageView.class);
        // The description strings repeat these snake_case field names exactly, so an error message
        // names the real field.
        target.et_shop_auth_factory_name = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_factory_name, "field 'et_shop_auth_factory_name'", EditText.class);
        target.et_shop_auth_factory_phone = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_factory_phone, "field 'et_shop_auth_factory_phone'", EditText.class);
        target.et_shop_auth_factory_address = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_factory_address, "field 'et_shop_auth_factory_address'", EditText.class);
        target.et_shop_auth_brand = Utils.findRequiredViewAsType(source, R.id.et_shop_auth_brand, "field 'et_shop_auth_brand'", EditText.class);
        target.authId1Ll = Utils.findRequiredViewAsType(source, R.id.auth_id1_ll, "field 'authId1Ll'", LinearLayout.class);
        target.authId1Tv = Utils.findRequiredViewAsType(source, R.id.auth_id1_tv, "field 'authId1Tv'", TextView.class);
        target.authId1Iv = Utils.findRequiredViewAsType(source, R.id.auth_id1_iv, "field 'authId1Iv'", ImageView.class);
        target.authId2Ll = Utils.findRequiredViewAsType(source, R.id.auth_id2_ll, "field 'authId2Ll'", LinearLayout.class);
        target.authId2Tv = Utils.findRequiredViewAsType(source, R.id.auth_id2_tv, "field 'authId2Tv'", TextView.class);
        target.authId2Iv = Utils.findRequiredViewAsType(source, R.id.auth_id2_iv, "field 'authId2Iv'", ImageView.class);
        // The dis and card rows follow the same container-plus-label pattern, and disView is again
        // a plain View.
        target.disLl = Utils.findRequiredViewAsType(source, R.id.dis_ll, "field 'disLl'", LinearLayout.class);
        target.disTv = Utils.findRequiredViewAsType(source, R.id.dis_tv, "field 'disTv'", TextView.class);
        target.disView = Utils.findRequiredView(source, R.id.dis_view, "field 'disView'");
        target.cardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'cardLl'", LinearLayout.class);
        target.cardTv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'cardTv'", TextView.class);
        // The submit control must be a Button here, not just any clickable view.
        target.sendContentBtn = Utils.findRequiredViewAsType(source, R.id.send_content_btn, "field 'sendContentBtn'", Button.class);
        target.authResultTv = Utils.findRequiredViewAsType(source, R.id.auth_result_tv, "field 'authResultTv'", TextView.class);
        // This is bound as the support-library NestedScrollView, so the layout must use that class
        // for this id.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled last, so a second unbind is caught here before any field access.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound in the constructor is nulled here, so the activity keeps no view
        // references after unbinding.
        target.preTvTitle = null;
        target.back = null;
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
        target.authTelNameEt = null;
        target.authPhoneEt = null;
        target.authTelAddressEt = null;
        target.authAddressEt = null;
        target.authCompanyNameEt = null;
        target.authCompanyPersonEt = null;
        target.authCompanyIdEt = null;
        target.authCompanyCodeEt = null;
        target.authLogoLl = null;
        target.authLogoTv = null;
        target.authLogoIv = null;
        target.authZlLl = null;
        target.authZlTv = null;
        target.authZlIv = null;
        target.et_shop_auth_factory_name = null;
        target.et_shop_auth_factory_phone = null;
        target.et_shop_auth_factory_address = null;
        target.et_shop_auth_brand = null;
        target.authId1Ll = null;
        target.authId1Tv = null;
        target.authId1Iv = null;
        target.authId2Ll = null;
        target.authId2Tv = null;
        target.authId2Iv = null;
        target.disLl = null;
        target.disTv = null;
        target.disView = null;
        target.cardLl = null;
        target.cardTv = null;
        target.sendContentBtn = null;
        target.authResultTv = null;
        target.nestedScrollView = null;

        // Cleared last so the check at the top rejects any later call.
        this.target = null;
    }
}
