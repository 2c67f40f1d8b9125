/*
 * Routes every runtime permission request through requestPermissions, and every alias method
 * delegates to it. When all permissions are already held it goes straight to onGranted. Otherwise
 * it can show a rationale dialog first, then hands the request to PermissionRequest and maps the
 * results onto PermissionCallback. The class also holds two dialogs unrelated to permissions: the
 * real-name verification prompt and the youth-mode password check, which is backed by SpUtils.
 */
package com.yx.talk.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.ToastUtils2;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;

import java.util.List;

/**
 * 运行时权限：先以说明文字告知用途，确认后经 PermissionRequest 向系统申请，全部授予时回调 onGranted。
 */
public class PermissionUtils {
    /**
     * SpUtils key under which the first youth-mode password entered is stored.
     */
    private static final String YOUTH_PWD = "youthPwd";

    /**
     * onDefault aside, onDenied defaults to a no-op, so this is a functional interface and callers
     * can pass a lambda for onGranted alone.
     */
    public interface PermissionCallback {
        void onGranted();

        default void onDenied() {
        }
    }

    /**
     * These sub-interfaces add nothing, and any of them can be passed wherever a
     * PermissionCallback is expected.
     */
    public interface OnGrantedListener extends PermissionCallback {
    }

    public interface OnGrantedCallback extends PermissionCallback {
    }

    public interface GrantCallback extends PermissionCallback {
    }

    public interface OnPwdVerifiedListener {
        void onVerified();
    }

    public static void requestPermissions(final Context context, String tipText, final PermissionCallback callback, final String... permissions) {
        // When everything is already granted, the callback fires synchronously on the calling
        // thread and neither a dialog nor a system request appears.
        if (PermissionRequest.isGranted(context, permissions)) {
            callback.onGranted();
            return;
        }
        // With no tip text, or with a non-Activity context that cannot host an AlertDialog, the
        // system request is made directly.
        if (TextUtils.isEmpty(tipText) || !(context instanceof Activity)) {
            doRequest(context, callback, permissions);
            return;
        }
        // The dialog is not cancelable, so back presses and outside taps cannot close it; OK
        // starts the request and Cancel calls onDenied.
        new AlertDialog.Builder(context)
                .setMessage(tipText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> doRequest(context, callback, permissions))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDenied())
                .setCancelable(false)
                .show();
    }

    private static void doRequest(final Context context, final PermissionCallback callback, String... permissions) {
        PermissionRequest.with(context).permission(permissions).request(new com.base.baselib.utils.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant does not reach the caller's onGranted from this method.
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // The caller hears onDenied before PermissionRequest.handleDenied runs with the
                // denied list and the never flag.
                callback.onDenied();
                PermissionRequest.handleDenied(context, denied, never);
            }
        });
    }

    public static void request(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    public static void requestPermission(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    public static void check(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    public static void checkPermissions(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    public static void requestWithTip(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    public static void requestWithDialog(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    public static void requestWithFallback(Context context, String tipText, PermissionCallback callback, String... permissions) {
        requestPermissions(context, tipText, callback, permissions);
    }

    /** 修改手机号页：读取本机号码状态所需的权限。 */
    public static void checkPermissions(Activity activity) {
        // No tip text is passed, so the phone-state request goes straight to the system, and the
        // empty callback ignores the outcome.
        requestPermissions(activity, null, () -> { }, Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestCameraPermission(Activity activity) {
        // Because the context is an Activity and the tip is non-empty, the camera rationale dialog
        // appears before the system request.
        requestPermissions(activity, "实名认证需要相机权限,用于拍摄证件和人脸", () -> { }, Manifest.permission.CAMERA);
    }

    /** 未实名认证时的强制提示框，确认后进入实名认证页。 */
    public static NoAutoDismissDialog showAuthDialog(final Activity activity) {
        // The dialog cannot be cancelled and its one button opens AutoCheckNewActvity; it is
        // returned so the caller keeps a handle to it.
        NoAutoDismissDialog dialog = new NoAutoDismissDialog(activity).builder();
        dialog.setMessage("您还未实名认证，是否去进行实名认证？");
        dialog.setCancelable(false);
        dialog.setPositiveButton("去认证", v -> activity.startActivity(new Intent(activity, AutoCheckNewActvity.class)));
        dialog.show();
        return dialog;
    }

    /** 青少年模式密码：首次输入的密码被保存，之后须输入相同密码才通过。 */
    public static void verifyPwd(Context context, final OnPwdVerifiedListener listener) {
        final EditText input = new EditText(context);
        // Numeric password input, so the entry is masked and a digit keypad is shown.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(context)
                .setTitle("请输入青少年模式密码")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String pwd = input.getText().toString().trim();
                    // Empty input shows a toast and returns without calling the listener.
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils2.show("密码不能为空");
                        return;
                    }
                    // Example: with nothing saved, entering 1234 stores it and passes. After that,
                    // 1234 passes again, while 5678 shows the error toast and onVerified is not
                    // called.
                    String saved = (String) SpUtils.get(BaseApp.sContext, YOUTH_PWD, "");
                    if (TextUtils.isEmpty(saved)) {
                        // An empty stored value means no password has been set yet, so the first
                        // non-empty entry becomes the password.
                        SpUtils.put(BaseApp.sContext, YOUTH_PWD, pwd);
                    } else if (!saved.equals(pwd)) {
                        ToastUtils2.show("密码错误");
                        return;
                    }
                    listener.onVerified();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
