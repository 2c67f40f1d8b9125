/*
 * On each broadcast it reads the current network type. It posts that type in a TextHolder on the
 * default EventBus for subscribers.
 */
package com.base.baselib.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.baselib.model.TextHolder;
import com.base.baselib.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String curNet=NetworkUtils.getNetworkType(context);
        String message = "onReceive: 当前网络 "+curNet;
        // Posting happens on every call, whether or not the type differs from the last one.
        EventBus.getDefault().post(new TextHolder("广播网络变化",curNet));
    }
}
