/*
 * with() creates a builder that collects permission names. request checks each one and reports at
 * once when nothing is missing or no dialog is possible. Otherwise it maps the missing ones to
 * runtime permissions and adds a headless RequestFragment, which asks the system when attached.
 * When the result arrives, the fragment rechecks the full list, calls back and removes itself.
 * Static helpers check grants, open the app's settings page and show toasts for the results.
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 运行时权限申请：with(context).permission(...).request(callback)。
 * 申请经一个无界面的 Fragment 发起并接收结果，调用方的 Activity 无需转发 onRequestPermissionsResult。
 */
public class PermissionRequest {
    /**
     * All-files access has no runtime dialog. From R on it is checked with
     * Environment.isExternalStorageManager; before R it counts as read plus write storage.
     */
    private static final String MANAGE_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final String FRAGMENT_TAG = "PermissionRequest";

    private final Context context;
    /**
     * Names are kept in the order added, duplicates included, and the callback lists follow that
     * order.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequest permissions(String... names) {
        return permission(names);
    }

    public PermissionRequest permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void callback(PermissionCallback callback) {
        request(callback);
    }

    /** 已全部授予时直接回调 onGranted(all=true)；否则向系统申请。 */
    public void request(PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                denied.add(p);
            }
        }
        // An empty list also ends here: onGranted gets an empty list with all=true.
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Without an Activity, or below M, nothing can be asked, so the current state is reported
        // with never=false.
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(callback, permissions, denied, false);
            return;
        }
        Activity activity = (Activity) context;
        List<String> runtime = new ArrayList<>();
        for (String p : denied) {
            // 所有文件访问权限没有运行时弹窗，按旧的读写存储权限申请
            if (MANAGE_STORAGE.equals(p) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                runtime.add("android.permission.READ_EXTERNAL_STORAGE");
                runtime.add("android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (!MANAGE_STORAGE.equals(p)) {
                runtime.add(p);
            }
        }
        // For example, on R with only MANAGE_STORAGE missing, runtime is empty and it is reported
        // as denied without any dialog.
        if (runtime.isEmpty()) {
            deliver(callback, permissions, denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment keeps the full list, so its recheck also reports the permissions that were
        // already granted.
        fragment.all = new ArrayList<>(permissions);
        fragment.runtime = runtime;
        fragment.callback = callback;
        // Retaining the fragment keeps these plain fields across activity recreation.
        fragment.setRetainInstance(true);
        FragmentManager fm = activity.getFragmentManager();
        // The request itself starts in the fragment's onAttach once it is added.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static void deliver(PermissionCallback callback, List<String> all, List<String> denied, boolean never) {
        // For example, with all [A, B, C] and denied [B], this calls onGranted([A, C], false) and
        // then onDenied([B], never). When nothing is granted, only onDenied runs.
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, never);
    }

    /**
     * Returns true for an empty list and stops at the first permission not granted.
     */
    public static boolean isGranted(Context context, String... names) {
        for (String p : names) {
            if (!isGrantedOne(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... names) {
        return isGranted(context, names);
    }

    private static boolean isGrantedOne(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M, permissions are granted at install, so each one counts as granted.
            return true;
        }
        if (MANAGE_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return isGrantedOne(context, "android.permission.READ_EXTERNAL_STORAGE")
                    && isGrantedOne(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The names are not used; both overloads only open the settings page.
     */
    public static void startPermissionActivity(Activity activity, String... names) {
        openPermissionSettings(activity);
    }

    public static void startPermissionActivity(Activity activity, List<String> names) {
        openPermissionSettings(activity);
    }

    /** 打开本应用的系统设置页。 */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 拒绝时提示；被永久拒绝时转到设置页。host 为调用方（Context 或回调对象）。 */
    public static void handleDenied(Object host, List<String> permissions, boolean never) {
        // A host that is not a Context falls back to BaseApp.sContext. If that is null too, only
        // the toast shows.
        Context context = host instanceof Context ? (Context) host : com.base.baselib.baseApp.BaseApp.sContext;
        if (never) {
            ToastUtils2.show("权限被永久拒绝，请在设置中手动授予");
            if (context != null) {
                openPermissionSettings(context);
            }
        } else {
            ToastUtils2.show("获取权限失败");
        }
    }

    public static void onDenied(Object host, List<String> permissions, boolean never) {
        handleDenied(host, permissions, never);
    }

    /** 部分授予时提示缺少的权限。 */
    public static void onGranted(Object host, List<String> permissions, boolean all) {
        // all=true shows nothing.
        if (!all) {
            ToastUtils2.show("获取部分权限成功，但部分权限未正常授予");
        }
    }

    /** 系统申请弹窗的宿主，收到结果后回调并移除自身。 */
    public static class RequestFragment extends Fragment {
        List<String> all = Collections.emptyList();
        List<String> runtime = Collections.emptyList();
        PermissionCallback callback;
        /**
         * Set on the first attach so a retained fragment reattached after recreation does not ask
         * again.
         */
        boolean requested;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // callback is null once a result has been handled, so a later attach asks nothing.
            if (!requested && callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requested = true;
                requestPermissions(runtime.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Activity activity = getActivity();
            if (callback != null && activity != null) {
                List<String> denied = new ArrayList<>();
                for (String p : all) {
                    // The result arrays are ignored and each permission is rechecked, which also
                    // resolves MANAGE_STORAGE through its read and write mapping.
                    if (!isGranted(activity, p)) {
                        denied.add(p);
                    }
                }
                if (denied.isEmpty()) {
                    callback.onGranted(all, true);
                } else {
                    boolean never = false;
                    for (String p : denied) {
                        // A denied permission for which no rationale is to be shown counts as
                        // never-ask-again. MANAGE_STORAGE is skipped because it has no dialog.
                        if (!MANAGE_STORAGE.equals(p) && !activity.shouldShowRequestPermissionRationale(p)) {
                            never = true;
                        }
                    }
                    deliver(callback, all, denied, never);
                }
            }
            // Clearing the callback means a repeated result during removal reports nothing.
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
