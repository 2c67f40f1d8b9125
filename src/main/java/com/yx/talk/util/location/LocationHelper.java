/*
 * Gets a single device location through a LocationProvider and uses it to open map screens. A
 * lazily created singleton holds one provider, always a NetworkLocationProvider, and forwards
 * init, setDebug and requestLocation to it. Each picker method requests a location, and when the
 * fix arrives it starts its screen for a result, with the coordinates as lat and lon extras plus a
 * tag, bundle or transition where needed. The caller's onActivityResult then receives the outcome
 * under the given request code. openToLocation needs no fix and starts its screen directly.
 */
package com.yx.talk.util.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.activitys.chat.LocationTianActivity;
import com.yx.talk.view.activitys.chat.ToLocationActivity;
import com.yx.talk.view.activitys.reliable.ReliableLocationActivity;

/**
 * 定位help
 *
 */


public class LocationHelper {

    /**
     * Created on the first getInstance call and never reset, so it lives as long as the process.
     */
    private static LocationHelper instance;
    /**
     * Set once in the constructor; every request goes through this same provider, so its
     * one-request-at-a-time flag applies across all methods here.
     */
    private LocationProvider provider;

    private LocationHelper(LocationProvider provider) {
        this.provider = provider;
    }

    public static LocationHelper getInstance() {
        // Checked again inside the lock so that two threads passing the first check together still
        // create only one instance.
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    LocationProvider provider;
                    provider = new NetworkLocationProvider();
                    instance = new LocationHelper(provider);
                }
            }
        }
        return instance;
    }

    /**
     * 获取定位结果
     */
    public void requestLocation(Context context, LocationCallback callback) {
        // Delivery is asynchronous. While an earlier request is still waiting for its fix, this
        // call is dropped by the provider and its callback never runs.
        provider.startUpdates(context, callback);
    }

    public void init(Context context) {
        provider.init(context);
    }

    public void setDebug(Context context, boolean debug) {
        provider.setDebug(context, debug);
    }


    /**
     * 启动位置选择器，当前位置传给LocationTianActivity
     *
     * @param activity    当前页面
     * @param requestCode 请求code
     */
    public void startLocationPicker(final Activity activity, final int requestCode) {
        // Nothing is started until the first fix arrives, so if no fix comes the picker never
        // opens.
        requestLocation(activity, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                Intent intent = new Intent(activity, LocationTianActivity.class);
                intent.putExtra("lat", locationInfo.getLatitude());
                intent.putExtra("lon", locationInfo.getLongitude());
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 启动位置选择器 （带bundle）
     *
     * @param activity    当前页面
     * @param requestCode 请求code
     * @param extras      附加参数
     */
    public void startLocationPickerWithExtras(final Activity activity, final int requestCode, final Bundle extras) {
        requestLocation(activity, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                Intent intent = new Intent(activity, LocationTianActivity.class);
                // The bundle is added first, so the lat and lon written after it override any
                // same-named keys it carries.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                intent.putExtra("lat", locationInfo.getLatitude());
                intent.putExtra("lon", locationInfo.getLongitude());
                activity.startActivityForResult(intent, requestCode);
                // 进入、退出动画资源
                activity.overridePendingTransition(2130772042, 2130772041);
            }
        });
    }

    /**
     * 启动位置选择器（带tag）
     *
     * @param activity    当前页面
     * @param requestCode 请求code
     * @param tag         标签
     */
    public void startLocationWithTag(final Activity activity, final String tag, final int requestCode) {
        requestLocation(activity, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                Intent intent = new Intent(activity, LocationTianActivity.class);
                intent.putExtra("tag", tag);
                intent.putExtra("lat", locationInfo.getLatitude());
                intent.putExtra("lon", locationInfo.getLongitude());
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 定位后打开ReliableLocationActivity
     *
     * @param activity    当前页面
     * @param requestCode 请求code
     */
    public void startReliableLocation(final Activity activity, final int requestCode) {
        requestLocation(activity, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // Same flow as the picker methods, but the coordinates go to
                // ReliableLocationActivity.
                Intent intent = new Intent(activity, ReliableLocationActivity.class);
                intent.putExtra("lat", locationInfo.getLatitude());
                intent.putExtra("lon", locationInfo.getLongitude());
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 定位后打开店铺位置页
     *
     * @param activity    当前页面
     * @param requestCode 请求code
     */
    public void startShopLocation(final Activity activity, final int requestCode) {
        requestLocation(activity, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // Opens the same LocationTianActivity with the same extras as startLocationPicker.
                Intent intent = new Intent(activity, LocationTianActivity.class);
                intent.putExtra("lat", locationInfo.getLatitude());
                intent.putExtra("lon", locationInfo.getLongitude());
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 定位后打开店铺位置页,fragment版
     *
     * @param fragment    访问该逻辑的fragment源
     * @param requestCode 请求code
     */
    public void startShopLocationFromFragment(final Fragment fragment, final int requestCode) {
        // fragment.getActivity() is read when the request starts, so the fragment must be attached
        // at that point.
        requestLocation(fragment.getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // The fix arrives later and the fragment may have been detached in the meantime;
                // returning here avoids starting an activity from a fragment with no host.
                if (!fragment.isAdded() || fragment.getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), LocationTianActivity.class);
                intent.putExtra("lat", locationInfo.getLatitude());
                intent.putExtra("lon", locationInfo.getLongitude());
                // Started through the fragment rather than its activity, so the result is
                // delivered to the fragment's onActivityResult.
                fragment.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 打开目标位置页
     *
     * @param context context
     * @param lat     lat
     * @param lut     lut
     */
    public void openToLocation(Context context, double lat, double lut, String addr) {
        // Unlike the picker methods, the longitude goes under the key lut, not lon, and addr is
        // passed as given, even when null.
        Intent intent = new Intent(context, ToLocationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lut", lut);
        intent.putExtra("addr", addr);
        context.startActivity(intent);
    }
}
