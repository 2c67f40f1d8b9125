/*
 * Shows a camera QR scanner and hands what it reads back to the calling activity as a result
 * Intent. initView asks for camera permission on Android M and later, resets the torch flag and
 * puts a CaptureFragment with a custom camera layout into fl_zxing_container; analyzeCallback
 * receives its decodes. An image picked from the gallery comes back through onActivityResult and
 * is decoded from its file path with a second callback. Every decode outcome sets RESULT_OK with
 * result_type and result_string in the extras and then finishes, so callers must tell outcomes
 * apart by result_type, not by result code.
 */
package com.yx.talk.view.activitys.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.StringCodec;
import com.base.baselib.utils.ChatUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.PermissionUtils;

import org.json.JSONObject;

public class CommonScanActivity extends BaseActivity {

    @BindView(R.id.authorizeReturn)
    ImageView authorizeReturn;
    @BindView(R.id.iv_light)
    TextView ivLight;
    @BindView(R.id.qrcode_ic_back)
    TextView qrcodeIcBack;
    @BindView(R.id.qrcode_g_gallery)
    TextView qrcodeGGallery;
    /**
     * The same request code starts the gallery picker and identifies its reply in
     * onActivityResult.
     */
    final int PHOTOREQUESTCODE = 1111;

    private CaptureFragment captureFragment;

    /**
     * Static torch state. It is reset to off when the scanner view is set up, and otherwise
     * changes only on taps on iv_light.
     */
    public static boolean isOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1f);
        // init applies the settings made on the builder, so it has to come after
        // statusBarDarkFont.
        immersionBar.init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_common_scan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M, permissions are granted at install time, so no runtime request is
            // made.
            initPermission();
        }


        /**
         * 执行扫面Fragment的初始化操作
         */
        isOpen = false;
        // A new fragment is made each time initView runs; its layout and callback are set here,
        // before the transaction commits it.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    private void initPermission() {
        // 申请相机权限
        PermissionUtils.requestPermission(this, "扫一扫需要相机权限,用于相机扫描功能", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {


                    }
                },
                Manifest.permission.CAMERA);
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            try {
                String decoded = StringCodec.decode(result);

                JSONObject data = new JSONObject(decoded);
                // optInt gives 0 for a missing key and optString gives "", so JSON without
                // messageType falls to the result_type 1 branch.
                int messageType = data.optInt("messageType");
                String flag = data.optString("flag");
                String deviceModel = data.optString("deviceModel");
                String deviceName = data.optString("deviceName");

                if (messageType == 170) {
                    bundle.putInt("result_type", 170);
                    bundle.putString("result_string", flag);
                    bundle.putString("deviceModel", deviceModel);
                    bundle.putString("deviceName", deviceName);
                } else {
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", result);
                }
            } catch (Exception e) {
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                e.printStackTrace();
            }

            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finishActivity();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finishActivity();
        }
    };

    @OnClick({R.id.iv_light, R.id.qrcode_ic_back, R.id.qrcode_g_gallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_light:
                // The torch state is kept only in isOpen, so each tap flips the torch and records
                // the new state, which decides the direction of the next tap.
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                }
                break;
            case R.id.qrcode_ic_back:
                finishActivity();
                break;

            case R.id.qrcode_g_gallery:
                //打开手机中的相册
                showPictures(PHOTOREQUESTCODE); //自定义的打开方法
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTOREQUESTCODE) {
            // With no data Intent, such as when the pick is cancelled, nothing happens and the
            // scanner stays open.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // The picked image's URI is turned into a file path and decoded. Unlike the
                    // camera path, a success always returns result_type 1 with the raw text and
                    // has no StringCodec or JSON step, so result_type 170 never comes from a
                    // gallery image. If an exception is thrown here, it is only printed and the
                    // activity stays open.
                    CodeUtils.analyzeBitmap(ChatUtils.getFilePathFromUri(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("result_type", 1);
                            bundle.putString("result_string", result);
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finishActivity();
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("result_type", 2);
                            bundle.putString("result_string", "");
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finishActivity();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    //自定义的打开图片
    public void showPictures(int code) {
        // ACTION_PICK is limited to images, and its reply comes back to onActivityResult under the
        // given request code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, code);
    }
}
