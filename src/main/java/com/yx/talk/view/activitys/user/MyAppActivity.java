/*
 * Shows a screen with one button that opens the companion app with the package "com.yx.youth" if
 * it is installed, and otherwise asks for storage permission and downloads its APK. Each tap first
 * sends a syncAccount request whose result is ignored, because both callbacks are empty.
 * AutoDispose ends that request when the activity reaches ON_DESTROY. onResume sets the button
 * label again each time the screen comes back, so it says "打开" after an install that happened
 * elsewhere. On the huawei and honor channels the button is hidden.
 */
package com.yx.talk.view.activitys.user;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ApkDownloader;
import com.base.baselib.utils.AppUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.ChannelUtils;
import com.yx.talk.util.PermissionUtils;

/**
 * 我的应用
 */
public class MyAppActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View backV;

    @BindView(R.id.pre_tv_title)
    TextView titleTv;

    @BindView(R.id.down_btn)
    Button downBtn;


    @Override
    public int getContentViewId() {
        return R.layout.a_app;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        titleTv.setText("应用");

        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sync runs asynchronously, so the launch or download goes ahead without
                // waiting for it.
                syncAccount();
                // The install check is repeated on each tap because the app may have been
                // installed or removed since onResume.
                if (AppUtils.isAppInstalled(MyAppActivity.this, "com.yx.youth")) {
                    AppUtils.launchApp(MyAppActivity.this, "com.yx.youth");
                } else {
                    downloadApp();
                }
            }
        });

        String channel = ChannelUtils.getChannel(this);
        // The channel string from ChannelUtils decides visibility; only these two exact values
        // hide the button.
        if ("huawei".equals(channel) || "honor".equals(channel)) {
            downBtn.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label tracks the install state after the user comes back
        // from a download or from the installer.
        if (AppUtils.isAppInstalled(this, "com.yx.youth")) {
            downBtn.setText("打开");
        } else {
            downBtn.setText("官方下载");
        }
    }

    private void downloadApp() {

        // Only onGranted is overridden, so a denied permission starts no download from here.
        PermissionUtils.requestPermission(this, "下载应用需要文件存储权限", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The download is given a display title and the launcher icon along with
                        // the APK address.
                        ApkDownloader.download(MyAppActivity.this, "青春路上", R.drawable.ic_launcher,
                                "https://downloads.example/ipk/youth.apk");
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
        );
    }

    private void syncAccount() {
        // Results are delivered through the shared schedulers, and the AutoDispose scope stops the
        // request at ON_DESTROY.
        YunxinService.getInstance()
                .syncAccount()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {

                    }

                    @Override
                    protected void onApiError(ApiException e) {

                    }
                });
    }
}
