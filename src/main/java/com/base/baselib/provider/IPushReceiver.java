/*
 * Declares the push callbacks an implementer must provide; each one receives the Android Context
 * and a ReceiverInfo for the event, covering messages, notifications, initialization, alias
 * setting, token registration and logout.
 */
package com.base.baselib.provider;

import android.content.Context;

import com.seltezo.pushlibrary.model.ReceiverInfo;

/**
 * Push回调接口
 */
public interface IPushReceiver {
    /**
     * 收到消息后的回调
     * **/
    void onReceiveMessage(Context context, ReceiverInfo info);
    /**
     * 收到通知后的回调
     */
    void onReceiveNotification(Context context, ReceiverInfo info);
    /**
     * Sdk初始化完成后的回调
     */
    void onInitResult(Context context, ReceiverInfo info);
    /**
     * 设置别名后的回调
     */
    void onSetAlias(Context context, ReceiverInfo info);

    /**
     * 注册token
     */
    void onTokenSet(Context context, ReceiverInfo info);

    /**
     * 注销token
     */
    void onLoginOut(Context context, ReceiverInfo info);

    /**
     * Callback for a clicked notification, taking the same Context and ReceiverInfo pair as the
     * other callbacks.
     */
    void onReceiveNotificationClick(Context context, ReceiverInfo info);
}
