package com.seltezo.pushlibrary.handle;

import android.content.Context;
import android.content.Intent;

import com.seltezo.pushlibrary.model.ReceiverInfo;
import com.seltezo.pushlibrary.util.PushLogUtil;

/**
 * Hands the push channels' events to the app: each is broadcast inside the app's package under
 * its ACTION_RECEIVE_* action with the ReceiverInfo as the "receiverInfo" extra, which the app's
 * BasePushReceiver reads back.
 */
public class PushReceiverHandleManager {
    public static final String ACTION_TOKEN_SET = "com.seltezo.pushlibrary.ACTION_RECEIVE_TOKEN_SET";
    public static final String ACTION_INIT_RESULT = "com.seltezo.pushlibrary.ACTION_RECEIVE_INIT_RESULT";
    public static final String ACTION_MESSAGE = "com.seltezo.pushlibrary.ACTION_RECEIVE_MESSAGE";

    private static final PushReceiverHandleManager INSTANCE = new PushReceiverHandleManager();

    public static PushReceiverHandleManager getInstance() {
        return INSTANCE;
    }

    /** The channel is registered; content holds its token. */
    public void onRegistration(Context context, ReceiverInfo info) {
        send(context, ACTION_INIT_RESULT, info);
    }

    /** A new token was delivered by the channel. */
    public void setToken(Context context, ReceiverInfo info) {
        send(context, ACTION_TOKEN_SET, info);
    }

    /** A pass-through message arrived. */
    public void onMessageReceived(Context context, ReceiverInfo info) {
        send(context, ACTION_MESSAGE, info);
    }

    private void send(Context context, String action, ReceiverInfo info) {
        if (context == null || info == null) {
            return;
        }
        info.setType(action);
        PushLogUtil.d(action + " " + info);
        Intent intent = new Intent(action);
        intent.putExtra("receiverInfo", info);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
