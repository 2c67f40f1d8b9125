package com.yx.talk.view.activitys.user.setting;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.DataSyncView;
import com.yx.talk.presenter.DataManagePresenter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 数据管理页面
 */

public class DataManageActivity extends BaseMvpActivity<DataManagePresenter> implements DataSyncView {

    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before any click can reach mPresenter.
        mPresenter = new DataManagePresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.title_data));
    }


    @Override
    @OnClick({R.id.preVBack, R.id.output_data, R.id.input_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preVBack:
                finishActivity();
                break;
            case R.id.output_data:
                //导出
                mPresenter.outputData();
                break;
            case R.id.input_data:
                //导入
                PermissionRequest permissionRequest = PermissionRequest.with(this);
                permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean ever) {
                        // Both branches only show a message. Neither one starts the import.
                        if (ever) {
                            ToastUtils2.show("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils2.show("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Nothing happens unless all is true, and that case shows no message.
                        if (all) {
                            DatabaseBackup backup = new DatabaseBackup();
                            // The overwrite dialog appears only when a backup exists. Otherwise
                            // the user is just told that none was found.
                            if (backup.hasBackup()) {
                                AlertDialogBuilder alertDialog = new AlertDialogBuilder(DataManageActivity.this);
                                alertDialog.buildAlertView();
                                alertDialog.setTitle("导入数据");
                                // The dialog cannot be cancelled, so the user has to choose one of
                                // the two buttons.
                                alertDialog.setCancelable(false);
                                alertDialog.setMessage("导入数据会覆盖现有数据，确定继续?");
                                alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                alertDialog.setPositiveButton("导入", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The loading dialog shown here is hidden again in
                                        // onInputDataSuccess.
                                        showLoading();
                                        mPresenter.inputData();
                                    }
                                });
                                alertDialog.show();
                            } else {
                                ToastUtils2.show("未检测到备份数据");
                            }
                        }

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onInputDataSuccess() {
        // hideLoading is posted to the UI thread because this callback may run on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
        ToastUtils("数据恢复成功，APP需要重启");
        // This waits 2000 ms so the restart toast can be read before exitApp closes the app to
        // load the restored data.
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BaseApp.getInstance().exitApp();
    }

    @Override
    public void onOutputDataSuccess() {
        // Hiding the loading dialog and showing the toast are both posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils("数据备份成功");
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_data_manage;
    }
}
