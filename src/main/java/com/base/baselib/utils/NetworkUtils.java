/*
 * Sorts the active connection into one of three Chinese labels: WIFI, mobile data, or
 * disconnected.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * 获取当前网络类型
     *
     * @param context
     */
    @SuppressWarnings("MissingPermission")
    public static String getNetworkType(Context context) {
        String netType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, a null or unavailable network, and any other transport such as
        // Ethernet all give the same disconnected label. Reading network info needs the
        // ACCESS_NETWORK_STATE permission.
        if (connectivityManager == null) {
            netType = "网络已断开";
            return netType;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            // NetworkInfo 为空或者不可用时视为网络已断开
            netType = "网络已断开";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = "WIFI网络";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            netType = "手机数据网络";
        } else {
            netType = "网络已断开";
        }
        return netType;
    }
}
