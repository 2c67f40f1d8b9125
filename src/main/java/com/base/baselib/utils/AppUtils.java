/*
 * Static helpers for the Android package manager and location services: finding the default home
 * app, checking whether packages or URI handlers are installed, launching an app, and checking or
 * opening location settings. init stores a context and the calling thread in static fields, and
 * getContext returns null until init has run. getHomePackageName and isAlipayInstalled do not use
 * that stored context; they go through BaseApp.getInstance() instead.
 */
package com.base.baselib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.base.baselib.baseApp.BaseApp;

/**
 * 应用工具类
 */
public class AppUtils {

  private static Context appContext;
  private static Thread mThread;
  /**
   * Bound to the main looper when the class loads, so anything posted through it runs on the UI
   * thread, whichever thread first touched the class.
   */
  private static Handler mHandler = new Handler(Looper.getMainLooper());

  public static Context getContext() {
    return appContext;
  }

  public static void init(Context context) {
    appContext = context;
    mThread = Thread.currentThread();
  }

  /**
   * 获取当前默认的桌面应用包名
   *
   * @return 默认桌面应用的包名
   */
  public static String getHomePackageName() {
    final String android = "android";
    //创建一个Intent，并设置action和category为HOME
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    //获取当前默认桌面应用的包信息
    ResolveInfo resolveInfo = BaseApp.getInstance().getBaseContext().getPackageManager().resolveActivity(intent, 0);

    // With no launcher chosen as default, the system resolves HOME to its own chooser, so both a
    // missing activityInfo and the "android" package below are reported as no default.
    if (resolveInfo.activityInfo == null) {
      //当前没有默认应用
      return null;
    }
    if (resolveInfo.activityInfo.packageName.equals(android)) {
      //当前没有默认应用
      return null;
    }
    return resolveInfo.activityInfo.packageName;
  }

  /**
   * 检查应用是否安装
   *
   * @param context 上下文
   * @param pkgName 包名
   */
  public static boolean isAppInstalled(Context context, String pkgName) {
    // A null or empty name is rejected before the package manager is asked.
    if (null == pkgName || "".equals(pkgName)) {
      return false;
    }
    try {
      // getApplicationInfo throws NameNotFoundException for an unknown package, which becomes
      // false. The flag also counts packages that were uninstalled but kept their data.
      context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * 判断是否安装了支付宝
   *
   */
  public static boolean isAlipayInstalled() {
    Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
    Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
    // resolveActivity returns null when no installed activity handles a VIEW intent for this URI,
    // so a non-null component means a handling app is present.
    ComponentName componentName = intent.resolveActivity(BaseApp.getInstance().getPackageManager());
    return componentName != null;
  }

  /**
   * 启动应用
   *
   * @param context 上下文
   * @param pkgName 包名
   */
  public static void launchApp(Context context, String pkgName) {
    // getLaunchIntentForPackage returns null for a package that is not installed or has no
    // launcher activity, and then nothing is started.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
    if (null != intent) {
      context.startActivity(intent);
    }
  }

  /**
   * 检查Gps是否开启
   */
  public static boolean isLocationEnabled (Context ctx) {
      boolean ret;
      LocationManager lm = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
      ret = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
      // The |= makes the result true when either the GPS or the network provider is enabled.
      ret |= lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      return ret;
  }

  /**
   * 打开Gps界面
   */
  public static void openLocationSettings (Context ctx) {
    ctx.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
