/*
 * Collects a new service address (recipient name, phone, region and street detail) and sends it to
 * YunxinService. The region comes from CityPickerDialog, whose listener is built in initView and
 * writes the picked names into areaTv. The save button runs addAddress, which checks each field in
 * turn, stops at the first failure with a toast, and otherwise posts the address. The request is
 * disposed at ON_DESTROY.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CityPickerDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

public class ReliableAddressAddActivity extends BaseMvpActivity {
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.areaTv)
    TextView areaTv;
    /**
     * Built in initView; the area row passes it to the picker each time it is tapped.
     */
    private CityPickerDialog.CitySelectListener onCitySelectListener;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_address_add;
    }

    /**
     * The loading and error hooks required by the base class are left empty. Nothing is shown
     * while the request runs, and failures are reported by the request's own observer instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException apiException) {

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
            public void onCitySelect(String province, String city, String area) {
                // Non-empty parts are joined with no separator, and TextUtils.isEmpty also skips
                // nulls. For example, province A, an empty city and area C give AC.
                String text = "";
                if (!TextUtils.isEmpty(province)) {
                    text += province;
                }
                if (!TextUtils.isEmpty(city)) {
                    text += city;
                }
                if (!TextUtils.isEmpty(area)) {
                    text += area;
                }
                areaTv.setText(text);
            }
        };
    }

    @Override
    @OnClick({R.id.preIback, R.id.areaLayout, R.id.saveTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preIback:
                finishActivity();
                break;
            case R.id.areaLayout:
                CityPickerDialog.show(this, onCitySelectListener);
                break;
            case R.id.saveTv:
                addAddress();
                break;
        }
    }

    private void addAddress() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        String area = areaTv.getText().toString();
        // Checks run in a fixed order and only the first failing one is reported; the phone must
        // also pass ChatUtils.isValidPhone.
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
        if (TextUtils.isEmpty(area)) {
            ToastUtils2.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils2.show("请输入详细地址");
            return;
        }
        // Area and detail are stored as one string with a single space between them, so AC plus
        // Road 1 gives AC Road 1. ReliableAddressEditActivity splits this at the first space to
        // recover the two parts.
        YunxinService.getInstance().addReliableAddress(name, phone, area + " " + address)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // On success the server's info message is shown and the screen closes.
                        // When the screen was opened from ReliableAddressActivity, that screen
                        // reloads its list in onResume.
                        ToastUtils2.show(validateEntivity.getInfo());
                        finishActivity();
                    }
                });
    }
}
