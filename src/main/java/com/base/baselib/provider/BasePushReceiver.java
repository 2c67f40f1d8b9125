/*
 * Receives push-library broadcasts and reads the serialized ReceiverInfo extra. It matches the
 * intent action against seven action strings and calls the matching PushEventHandler method.
 * Subclasses supply those handlers.
 */
package com.base.baselib.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltezo.pushlibrary.model.ReceiverInfo;

public abstract class BasePushReceiver extends BroadcastReceiver implements PushEventHandler {
	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// The extra is read before the action is matched, so every handler gets this object. It is
		// null when the intent has no receiverInfo extra.
		ReceiverInfo pushReceiverInfo = (ReceiverInfo) intent.getSerializableExtra("receiverInfo");

		// The constant is compared on the left, so a null action matches nothing. Such an intent,
		// or one with any unlisted action, is silently ignored.
		if ("com.seltezo.pushlibrary.ACTION_RECEIVE_TOKEN_SET".equals(action)) {
			handleTokenSet(context, pushReceiverInfo);
		} else if ("com.seltezo.pushlibrary.ACTION_RECEIVE_INIT_RESULT".equals(action)) {
			handleInitResult(context, pushReceiverInfo);
		} else if ("com.seltezo.pushlibrary.ACTION_RECEIVE_NOTIFICATION".equals(action)) {
			handleNotification(context, pushReceiverInfo);
		} else if ("com.seltezo.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK".equals(action)) {
			handleNotificationClick(context, pushReceiverInfo);
		} else if ("com.seltezo.pushlibrary.ACTION_RECEIVE_MESSAGE".equals(action)) {
			handleMessage(context, pushReceiverInfo);
		} else if ("com.seltezo.pushlibrary.ACTION_RECEIVE_LOGIN_OUT".equals(action)) {
			handleLoginOut(context, pushReceiverInfo);
		} else if ("com.seltezo.pushlibrary.ACTION_RECEIVE_SET_ALIAS".equals(action)) {
			handleSetAlias(context, pushReceiverInfo);
		}
	}
}
