/*
 * Collects a new shipping address from a form and submits it through
 * YunxinService.addReceiveAddress. Tapping the area row opens CityPickerDialog, whose listener
 * writes the joined province, city and district into areaTv. Tapping the tag row opens a
 * two-option picker that writes the chosen label into addressTagTv. The save button runs
 * addAddress, which reads every field, checks them in a fixed order, and sends the request only if
 * all checks pass. On success it shows the server's message and closes; the list screen reloads
 * when it resumes.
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
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CityPickerDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 添加地址
 */

public class ShopAddressAddActivity extends BaseMvpActivity {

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

    /**
     * Created in initView and handed to CityPickerDialog.show each time the area row is tapped, so
     * initView must run before any click on the area row.
     */
    private CityPickerDialog.CitySelectListener onCitySelectListener;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_address_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("添加地址");

        onCitySelectListener = new CityPickerDialog.CitySelectListener() {

            @Override
            public void onCitySelect(String province, String city, String district) {
                // Parts that are null or empty are skipped and the rest are joined with no
                // separator, e.g. province "P", city "C", empty district gives "PC". If all three
                // are empty, areaTv is set to "" and saving fails the region check.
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
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    /**
     * Each listed ID is wired by the ViewBinding class to this method; the switch sends each to
     * its action and ignores other IDs.
     */
    @OnClick({R.id.pre_img_back, R.id.area_layout, R.id.save_btn, R.id.address_tag_layout})
    @Override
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
                addAddress();
                break;
        }
    }

    private void showAddressTagDialog() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index follows the order of the tags list below: 0 is the home label, 1 the
                // company label. Any other index leaves the current label unchanged.
                if (options1 == 0) {
                    addressTagTv.setText("家");
                } else if (options1 == 1) {
                    addressTagTv.setText("公司");
                }
            }
        }).build();

        // Changing this list's order or size means changing the index checks in the listener above
        // too.
        List<String> tags = new ArrayList<>();
        tags.add("家");
        tags.add("公司");
        pvOptions.setPicker(tags);
        pvOptions.show();
    }

    /**
     * 添加地址
     */
    private void addAddress() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String addressInfo = addressEt.getText().toString().trim();
        // Unlike the typed fields, region is not trimmed; it only ever holds what the city
        // listener wrote or the layout's default text.
        String region = areaTv.getText().toString();
        // The server receives the default flag as the string "1" for on and "0" for off.
        String isDefault = isAddressDefaultSt.isChecked() ? "1" : "0";
        // The label is sent as shown, so it is empty unless the user picked a tag or the layout
        // sets a default text.
        String label = addressTagTv.getText().toString();

        // The checks run in this order and stop at the first failure with a toast, so at most one
        // message shows per tap and no request is sent: receiver name, phone present, phone format
        // by ChatUtils.isValidPhone, region, then detailed address.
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

        // The request runs on RxSchedulers' threads and is disposed on ON_DESTROY, so leaving
        // mid-request skips the callbacks.
        YunxinService.getInstance().addReceiveAddress(name, phone, addressInfo, region, isDefault, label)
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // The server's info text is shown and the screen closes only on success;
                        // on an API error the form stays filled so the user can retry.
                        ToastUtils2.show(validateEntivity.getInfo());
                        finishActivity();
                    }
                });
    }
}
