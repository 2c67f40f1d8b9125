/*
 * Lets the user change an existing shipping address and saves it through
 * YunxinService.editReceiveAddress. initView reads the ShopAddressBean passed under the "data"
 * extra, builds the city-picker listener, and then calls setData to fill the form from that bean.
 * The area row, tag row and save button behave as on the add screen: the picker results go into
 * areaTv and addressTagTv, and editAddress validates the fields before sending them with the
 * bean's id. On success it shows the server's message and closes.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopAddressBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CityPickerDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 编辑地址
 */

public class ShopAddressEditActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.address_tag_tv)
    TextView addressTagTv;
    @BindView(R.id.is_address_default_st)
    Switch isAddressDefaultSt;

    private CityPickerDialog.CitySelectListener onCitySelectListener;
    /**
     * Set once in initView and read by setData and editAddress, so the screen requires the caller
     * to put a ShopAddressBean under "data"; without it both methods hit a null bean.
     */
    private ShopAddressBean shopAddressBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_address_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        preTvTitle.setText("编辑地址");

        // The cast expects the extra to be a ShopAddressBean; another Serializable type under the
        // same key throws ClassCastException here.
        shopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("data");

        onCitySelectListener = new CityPickerDialog.CitySelectListener() {
            @Override
            public void onCitySelect(String province, String city, String district) {
                // Non-empty parts are joined with no separator, e.g. city "C" and district "D"
                // with an empty province give "CD". The text replaces whatever setData put into
                // areaTv.
                String area = "";
                if (!TextUtils.isEmpty(province)) {
                    area = area + province;
                }
                if (!TextUtils.isEmpty(city)) {
                    area = area + city;
                }
                if (!TextUtils.isEmpty(district)) {
                    area = area + district;
                }
                areaTv.setText(area);
            }
        };

        // setData runs last, after the bean is read, so the form opens showing the stored values.
        setData();
    }

    @OnClick({R.id.pre_img_back, R.id.area_layout, R.id.save_btn, R.id.address_tag_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_img_back:
                finishActivity();
                break;
            case R.id.area_layout:
                //城市选择
                CityPickerDialog.show(this, onCitySelectListener);
                break;
            case R.id.address_tag_layout:
                //地址标签
                showAddressTagDialog();
                break;
            case R.id.save_btn:
                editAddress();
                break;
        }
    }

    /**
     * 编辑地址
     */
    private void editAddress() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String addressInfo = addressEt.getText().toString().trim();
        String region = areaTv.getText().toString();
        String isDefault = isAddressDefaultSt.isChecked() ? "1" : "0";
        String label = addressTagTv.getText().toString();

        // Same order as on the add screen: name, phone present, phone format, region, detailed
        // address. Only the first failure shows a toast, and nothing is sent until all pass.
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.show("请填写收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("请输入手机号");
            return;
        }
        if (!ChatUtils.isValidPhone(phone)) {
            ToastUtils2.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils2.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(addressInfo)) {
            ToastUtils2.show("请输入详细地址");
            return;
        }

        // The id is turned into a string by concatenation, e.g. an id of 12 is sent as "12". The
        // other values come from the current form, not from the bean, so every field is sent
        // whether or not it changed.
        YunxinService.getInstance().editReceiveAddress(shopAddressBean.getId()+"", name, phone, addressInfo, region, isDefault, label)
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // The screen closes only on success; an API error leaves the edits in
                        // place for another try.
                        ToastUtils2.show(validateEntivity.getInfo());
                        finishActivity();
                    }
                });
    }

    private void setData() {
        // Each field is filled straight from the bean without checks; a null name, mobile, region,
        // address or label shows as empty text.
        nameEt.setText(shopAddressBean.getName());
        phoneEt.setText(shopAddressBean.getMobile());
        areaTv.setText(shopAddressBean.getRegion());
        addressEt.setText(shopAddressBean.getAddr());
        addressTagTv.setText(shopAddressBean.getLabel());
        // Only an isDefault of exactly 1 turns the switch on; any other value leaves it off.
        // editAddress maps the switch back to "1" or "0".
        isAddressDefaultSt.setChecked(shopAddressBean.getIsDefault() == 1 ? true : false);
    }

    /**
     * 选择地址标签
     */
    private void showAddressTagDialog() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 and 1 match the order of the tags list below (home, then company); other
                // indexes leave the label as it was.
                if (options1 == 0) {
                    addressTagTv.setText("家");
                } else if (options1 == 1) {
                    addressTagTv.setText("公司");
                }
            }
        }).build();

        List<String> tags = new ArrayList<>();
        tags.add("家");
        tags.add("公司");
        pvOptions.setPicker(tags);
        pvOptions.show();
    }

}
