/*
 * Swaps a system service's internal interface object for a java.lang.reflect.Proxy by reflection.
 * After the swap, every call on that interface passes through InvocationHandler before reaching
 * the original object. hookMacAddress does this for the WifiManager obtained from the given
 * context, and hookSimInfo applies the same steps to a TelephonyManager field. The handler
 * forwards each call unchanged, and reflection failures are logged under the caller's tag and
 * swallowed.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookUtils {
    /**
     * Reads WifiManager's private mService, wraps it in a proxy implementing IWifiManager and
     * writes the proxy back; only this WifiManager instance is affected. Where the hidden class or
     * field is missing or blocked, the catch logs the error and leaves the manager as it was.
     */
    public static void hookMacAddress(final String TAG, Context context) {
        try {
            Class<?> clazz = Class.forName("android.net.wifi.IWifiManager");
            Field wifiManager_mService = WifiManager.class.getDeclaredField("mService");
            wifiManager_mService.setAccessible(true);
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            Object objIWifiManager = wifiManager_mService.get(wifiManager);
            Object proxyIWifiManger = Proxy.newProxyInstance(
                    clazz.getClassLoader(),
                    new Class[]{clazz},
                    new InvocationHandler(TAG, "getConnectionInfo", objIWifiManager));

            wifiManager_mService.set(wifiManager, proxyIWifiManger);
            Log.i(TAG, "wifiManager hook success");
        } catch (Exception e) {
            Log.e(TAG, "printStackTrace:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static class InvocationHandler implements java.lang.reflect.InvocationHandler {
        private Object real;
        private final String methodName;
        private final String tag;

        public InvocationHandler(String tag  , String methodName, Object real) {
            this.real = real;
            this.methodName = methodName;
            this.tag = tag;
        }

        /**
         * Forwards every method, with its arguments, to the real object. Unwrapping
         * InvocationTargetException rethrows the target's own exception, as if no proxy were
         * present.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Throwable throwable=new Throwable();
            StackTraceElement[] stackTraceElements=throwable.getStackTrace();

            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    private static WifiInfo cacheWifiInfo;
    /**
     * Repeats the hookMacAddress steps using a public TelephonyManager field found by getField and
     * the Phone interface. Any failure, such as the field not existing on the device, is logged
     * and ignored.
     */
    public static void hookSimInfo(final String TAG, Context context){
        try {
            Class<?> clazz = Class.forName("com.android.internal.telephony.Phone");
            Field wifiManager_mService = TelephonyManager.class.getField("GEMINI_SIM_1");
            wifiManager_mService.setAccessible(true);
            TelephonyManager wifiManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Object objIWifiManager = wifiManager_mService.get(wifiManager);
            Object proxyIWifiManger = Proxy.newProxyInstance(
                    clazz.getClassLoader(),
                    new Class[]{clazz},
                    new InvocationHandler(TAG, "getConnectionInfo", objIWifiManager));

            wifiManager_mService.set(wifiManager, proxyIWifiManger);
            Log.i(TAG, "simInfoManager hook success");
        } catch (Exception e) {
            Log.e(TAG, "printStackTrace:" + e.getMessage());
            e.printStackTrace();
        }
    }

}
