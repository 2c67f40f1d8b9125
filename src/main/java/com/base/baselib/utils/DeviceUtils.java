/*
 * Device helpers: converts dp to pixels using the display density, produces a device id kept in a
 * static field and in SharedPreferences so it stays the same across launches, and stores or reads
 * a language code in preferences.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * DeviceUtils 工具类，主要用来获取设备（手机等等）硬件相关的一些信息。
 */
public class DeviceUtils {

  protected static String deviceId;

  /**
   * 把dip值转换为px值
   */
  public static int dp2px(Context ctx, float dpdata) {

    Resources r = ctx.getResources();
    float f = r.getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel; 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    int px = (int) (dpdata * f + 0.5f);
    return px;
  }

  /**
   * The id is looked up in this order: memory, then preferences, then derived. The method is
   * synchronized so that concurrent first calls derive and store a single value.
   */
  public static synchronized String getDeviceId2(Context context) {
    if (deviceId != null
        || deviceId != null) {
      return deviceId;
    }

    SharedPreferences sp = context.getApplicationContext().getSharedPreferences("gank_device_id.xml", Context.MODE_PRIVATE);
    String id = sp.getString("gank_device_id", null);
    if (id != null) {
      deviceId = id;
    } else {
      final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      try {
        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
          // A name-based UUID from ANDROID_ID gives the same id for the same input. The one fixed
          // value checked above is sent to the fallback branch.
          deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
        } else {
          final String telephonyId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
          // A random UUID stays the same across launches only because it is saved to preferences
          // below.
          deviceId = telephonyId != null ? UUID.nameUUIDFromBytes(telephonyId.getBytes("utf8")).toString() : UUID.randomUUID().toString();
        }
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException(e);
      }
      // commit writes synchronously, so the id is on disk before the method returns.
      sp.edit().putString("gank_device_id", deviceId).commit();
    }
    return deviceId;
  }

  //设置语言
  public static String languageSetting(Context context, String wanna, int state) {

    String needLanguage = "";
    SharedPreferences sharedPreferences = context.getSharedPreferences("myshare",
            Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // State 1 saves wanna and returns an empty string. Any other state returns the saved value, or
    // "zh_cn" when nothing has been saved.
    if (state == 1) {
      editor.putString("language", wanna);
      editor.commit();
    } else {
      needLanguage = sharedPreferences.getString("language", "zh_cn");
    }
    return needLanguage;
  }

}
