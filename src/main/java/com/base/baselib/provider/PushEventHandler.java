package com.base.baselib.provider;

import android.content.Context;

import com.seltezo.pushlibrary.model.ReceiverInfo;

/**
 * Callbacks for push library events. BasePushReceiver calls exactly one of them per matching
 * broadcast.
 */
public interface PushEventHandler {
	/**
	 * token获取
	 *
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleTokenSet(Context context, ReceiverInfo pushReceiverInfo);

	/**
	 * notification被点击
	 *
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleNotificationClick(Context context, ReceiverInfo pushReceiverInfo);

	/**
	 * 初始化sdk完成
	 *
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleInitResult(Context context, ReceiverInfo pushReceiverInfo);

	/**
	 * notification到达
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleNotification(Context context, ReceiverInfo pushReceiverInfo);

	/**
	 * 透传消息到达
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleMessage(Context context, ReceiverInfo pushReceiverInfo);

	/**
	 * 别名注销
	 *
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleLoginOut(Context context, ReceiverInfo pushReceiverInfo);

	/**
	 * 别名设置
	 *
	 * @param context
	 * @param pushReceiverInfo
	 */
	void handleSetAlias(Context context, ReceiverInfo pushReceiverInfo);

}
