/*
 * Edits an existing service address passed in through the intent extra data. initView sets the
 * title, builds the region picker listener and calls setData, which fills the form by splitting
 * the stored address into region and street detail. The save button runs editAddress, which
 * validates the fields in the same order as the add screen. It then sends the changed address with
 * the original id to YunxinService, shows the server's info message on success and closes the
 * screen. The request is disposed at ON_DESTROY.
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
import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CityPickerDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

public class ReliableAddressEditActivity extends BaseActivity {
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
    private CityPickerDialog.CitySelectListener onCitySelectListener;
    /**
     * Taken from the intent in initView and never replaced. It supplies both the initial form
     * values and the id sent on save, so the caller must put a ReliableAddressBean under data.
     */
    private ReliableAddressBean reliableAddressBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_address_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("编辑地址");
        reliableAddressBean = (ReliableAddressBean) getIntent().getSerializableExtra("data");
        onCitySelectListener = new CityPickerDialog.CitySelectListener() {
            @Override
            public void onCitySelect(String province, String city, String area) {
                // Same joining as on the add screen: non-empty parts are concatenated with no
                // separator, so the area text holds no space unless a picked name contains one.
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
        setData();
    }

    private void setData() {
        nameEt.setText(reliableAddressBean.getName());
        phoneEt.setText(reliableAddressBean.getPhone());
        if (!TextUtils.isEmpty(reliableAddressBean.getAddress())) {
            // The address is stored as "<area> <detail>"; the detail itself may contain spaces.
            String[] split = reliableAddressBean.getAddress().split(" ", 2);
            if (split.length > 0) {
                areaTv.setText(split[0]);
            }
            if (split.length > 1) {
                addressEt.setText(split[1]);
            }
        }
    }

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
                editAddress();
                break;
        }
    }

    private void editAddress() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        // The area is taken as displayed, so if setData put an unsplit string there, it is sent
        // back unchanged as the area.
        String area = areaTv.getText().toString();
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
        // The id is turned into a string by appending an empty string. Area and detail are
        // rejoined with one space so that a later setData splits them the same way.
        YunxinService.getInstance().editReliableAddress(reliableAddressBean.getId() + "", name, phone, area + " " + address)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show(validateEntivity.getInfo());
                        finishActivity();
                    }
                });
    }
}
