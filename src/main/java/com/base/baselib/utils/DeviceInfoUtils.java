package com.base.baselib.utils;

import android.os.Build;

import com.base.baselib.baseApp.BaseApp;

/**
 * The phone's model, brand and Android version as the server records a login device. The device
 * name sent at login is the brand.
 */
public class DeviceInfoUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId2(BaseApp.sContext);
    }
}
