package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DeviceInfoUtils;
import com.base.baselib.utils.InstallationId;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.DeviceView;
import com.yx.talk.presenter.EquipmentPresenter;
import com.yx.talk.view.adapters.EquipmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号设备管理页面
 */

public class EquipmentActivity extends BaseMvpActivity<EquipmentPresenter> implements DeviceView {

    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    private EquipmentAdapter mAdapter;

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new EquipmentPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("登录设备管理");
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled by refresh in onSuccess.
        mAdapter = new EquipmentAdapter(this, new ArrayList<EquipmentEntivity>());
        recylerview.setAdapter(mAdapter);
        initData();
        mAdapter.setOnViewItemClickListener(new EquipmentAdapter.DeleteListener() {
            @Override
            public void onDeleteItem(EquipmentEntivity entivity) {

                // the device this app is running on cannot be removed
                if (TextUtils.equals(entivity.getDevice_name(), DeviceInfoUtils.getDeviceName()) && TextUtils.equals(InstallationId.getInstallationId(EquipmentActivity.this), entivity.getUnique_flg())) {
                    ToastUtils("不能删除本机登录设备");
                } else {
                    // The presenter takes the id as a String.
                    mPresenter.deleteDevice(entivity.getId() + "");
                }


            }
        });
    }

    private void initData() {
        // This loads the devices of the current user. It runs again after each delete.
        mPresenter.loadDevices(ChatUtils.getCurrentUserId());
    }


    @Override
    @OnClick(R.id.preVBack)
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onDelSuccess(ValidateEntivity validateEntivity) {
        ToastUtils("操作成功");
        // The list is reloaded so the deleted device disappears.
        initData();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(List<EquipmentEntivity> equipmentEntivities) {
        mAdapter.refresh(equipmentEntivities);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_equipment_manage;
    }
}
